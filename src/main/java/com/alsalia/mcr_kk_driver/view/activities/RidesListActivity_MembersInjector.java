/*
 * Fills the KidskabServiceManager references of a RidesListActivity. create stores three
 * providers, and injectMembers asks each provider for a value in turn. The first value goes to
 * ActionBarBaseActivity's injector, the second to EventedBaseActionBarActivity's injector, and the
 * third to this activity's own field. How many distinct instances result depends on the providers.
 */
package com.alsalia.mcr_kk_driver.view.activities;

import com.alsalia.mcr_kk_driver.services.KidskabServiceManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RidesListActivity_MembersInjector implements MembersInjector<RidesListActivity> {
  private final Provider<KidskabServiceManager> kidskabServiceManagerProvider;

  private final Provider<KidskabServiceManager> kidskabServiceManagerProvider2;

  private final Provider<KidskabServiceManager> kidskabServiceManagerProvider3;

  public RidesListActivity_MembersInjector(
      Provider<KidskabServiceManager> kidskabServiceManagerProvider,
      Provider<KidskabServiceManager> kidskabServiceManagerProvider2,
      Provider<KidskabServiceManager> kidskabServiceManagerProvider3) {
    this.kidskabServiceManagerProvider = kidskabServiceManagerProvider;
    this.kidskabServiceManagerProvider2 = kidskabServiceManagerProvider2;
    this.kidskabServiceManagerProvider3 = kidskabServiceManagerProvider3;
  }

  public static MembersInjector<RidesListActivity> create(
      Provider<KidskabServiceManager> kidskabServiceManagerProvider,
      Provider<KidskabServiceManager> kidskabServiceManagerProvider2,
      Provider<KidskabServiceManager> kidskabServiceManagerProvider3) {
    return new RidesListActivity_MembersInjector(
        kidskabServiceManagerProvider,
        kidskabServiceManagerProvider2,
        kidskabServiceManagerProvider3);
  }

  @Override
  public void injectMembers(RidesListActivity instance) {
    // The base-class fields are filled before the subclass field, in the same order as the class
    // hierarchy.
    ActionBarBaseActivity_MembersInjector.injectKidskabServiceManager(instance, kidskabServiceManagerProvider.get());
    EventedBaseActionBarActivity_MembersInjector.injectKidskabServiceManager(instance, kidskabServiceManagerProvider2.get());
    injectKidskabServiceManager(instance, kidskabServiceManagerProvider3.get());
  }

  /**
   * Static and assigns the field directly, so the field must be visible to this package. A
   * subclass injector could call it the same way this class calls its parent injectors.
   */
  public static void injectKidskabServiceManager(RidesListActivity instance,
      KidskabServiceManager kidskabServiceManager) {
    instance.kidskabServiceManager = kidskabServiceManager;
  }
}
