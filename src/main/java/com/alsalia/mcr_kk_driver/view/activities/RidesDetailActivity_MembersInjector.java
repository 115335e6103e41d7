/*
 * Gives a RidesDetailActivity its KidskabServiceManager references from three providers. create
 * only stores the providers. injectMembers then calls get() on each provider in turn and passes
 * the result to a different setter: first ActionBarBaseActivity's injector, then
 * EventedBaseActionBarActivity's injector, and last this class's own field. Whether the three
 * calls give back one instance or three separate ones depends on how the providers are set up.
 */
package com.alsalia.mcr_kk_driver.view.activities;

import com.alsalia.mcr_kk_driver.services.KidskabServiceManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RidesDetailActivity_MembersInjector
    implements MembersInjector<RidesDetailActivity> {
  private final Provider<KidskabServiceManager> kidskabServiceManagerProvider;

  private final Provider<KidskabServiceManager> kidskabServiceManagerProvider2;

  private final Provider<KidskabServiceManager> kidskabServiceManagerProvider3;

  public RidesDetailActivity_MembersInjector(
      Provider<KidskabServiceManager> kidskabServiceManagerProvider,
      Provider<KidskabServiceManager> kidskabServiceManagerProvider2,
      Provider<KidskabServiceManager> kidskabServiceManagerProvider3) {
    this.kidskabServiceManagerProvider = kidskabServiceManagerProvider;
    this.kidskabServiceManagerProvider2 = kidskabServiceManagerProvider2;
    this.kidskabServiceManagerProvider3 = kidskabServiceManagerProvider3;
  }

  public static MembersInjector<RidesDetailActivity> create(
      Provider<KidskabServiceManager> kidskabServiceManagerProvider,
      Provider<KidskabServiceManager> kidskabServiceManagerProvider2,
      Provider<KidskabServiceManager> kidskabServiceManagerProvider3) {
    return new RidesDetailActivity_MembersInjector(
        kidskabServiceManagerProvider,
        kidskabServiceManagerProvider2,
        kidskabServiceManagerProvider3);
  }

  @Override
  public void injectMembers(RidesDetailActivity instance) {
    // The order runs from the most general class down to the activity, so the activity's own field
    // is written last.
    ActionBarBaseActivity_MembersInjector.injectKidskabServiceManager(instance, kidskabServiceManagerProvider.get());
    EventedBaseActionBarActivity_MembersInjector.injectKidskabServiceManager(instance, kidskabServiceManagerProvider2.get());
    injectKidskabServiceManager(instance, kidskabServiceManagerProvider3.get());
  }

  /**
   * The method is static and writes the field directly, so the field must not be private. Other
   * injectors can reuse it without creating an instance of this class.
   */
  public static void injectKidskabServiceManager(RidesDetailActivity instance,
      KidskabServiceManager kidskabServiceManager) {
    instance.kidskabServiceManager = kidskabServiceManager;
  }
}
