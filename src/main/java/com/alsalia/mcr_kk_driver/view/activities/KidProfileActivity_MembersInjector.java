/*
 * Supplies the service manager to KidProfileActivity at each level of its class hierarchy. The
 * class holds three providers, one per level, and injectMembers asks each one for an instance. It
 * hands the first to the ActionBarBaseActivity injector, the second to the
 * EventedBaseActionBarActivity injector, and the third to this class's own static setter. Each of
 * the three fields therefore receives its own provider's result.
 */
package com.alsalia.mcr_kk_driver.view.activities;

import com.alsalia.mcr_kk_driver.services.KidskabServiceManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class KidProfileActivity_MembersInjector
    implements MembersInjector<KidProfileActivity> {
  private final Provider<KidskabServiceManager> kidskabServiceManagerProvider;

  private final Provider<KidskabServiceManager> kidskabServiceManagerProvider2;

  private final Provider<KidskabServiceManager> kidskabServiceManagerProvider3;

  public KidProfileActivity_MembersInjector(
      Provider<KidskabServiceManager> kidskabServiceManagerProvider,
      Provider<KidskabServiceManager> kidskabServiceManagerProvider2,
      Provider<KidskabServiceManager> kidskabServiceManagerProvider3) {
    this.kidskabServiceManagerProvider = kidskabServiceManagerProvider;
    this.kidskabServiceManagerProvider2 = kidskabServiceManagerProvider2;
    this.kidskabServiceManagerProvider3 = kidskabServiceManagerProvider3;
  }

  public static MembersInjector<KidProfileActivity> create(
      Provider<KidskabServiceManager> kidskabServiceManagerProvider,
      Provider<KidskabServiceManager> kidskabServiceManagerProvider2,
      Provider<KidskabServiceManager> kidskabServiceManagerProvider3) {
    return new KidProfileActivity_MembersInjector(
        kidskabServiceManagerProvider, kidskabServiceManagerProvider2, kidskabServiceManagerProvider3);
  }

  @Override
  public void injectMembers(KidProfileActivity instance) {
    ActionBarBaseActivity_MembersInjector.injectKidskabServiceManager(
        instance, kidskabServiceManagerProvider.get());
    EventedBaseActionBarActivity_MembersInjector.injectKidskabServiceManager(
        instance, kidskabServiceManagerProvider2.get());
    injectKidskabServiceManager(instance, kidskabServiceManagerProvider3.get());
  }

  /**
   * Writes the activity's field directly, so that field must stay reachable from this package and
   * must not become private.
   */
  public static void injectKidskabServiceManager(
      KidProfileActivity instance, KidskabServiceManager kidskabServiceManager) {
    instance.kidskabServiceManager = kidskabServiceManager;
  }
}
