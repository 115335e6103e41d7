/*
 * Supplies DriverLoginActivity's service-manager fields from three Dagger providers, one per class
 * level. injectMembers calls ActionBarBaseActivity_MembersInjector, then
 * EventedBaseActionBarActivity_MembersInjector, then its own injectKidskabServiceManager, each
 * with its own provider, so the base levels are set before the subclass.
 */
package com.alsalia.mcr_kk_driver.view.activities;

import com.alsalia.mcr_kk_driver.services.KidskabServiceManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DriverLoginActivity_MembersInjector implements MembersInjector<DriverLoginActivity> {
  /**
   * Providers are kept in the order injectMembers uses them: the first for the top base level, the
   * third for DriverLoginActivity itself.
   */
  private final Provider<KidskabServiceManager> kidskabServiceManagerProvider;

  private final Provider<KidskabServiceManager> kidskabServiceManagerProvider2;

  private final Provider<KidskabServiceManager> kidskabServiceManagerProvider3;

  public DriverLoginActivity_MembersInjector(
      Provider<KidskabServiceManager> kidskabServiceManagerProvider,
      Provider<KidskabServiceManager> kidskabServiceManagerProvider2,
      Provider<KidskabServiceManager> kidskabServiceManagerProvider3) {
    this.kidskabServiceManagerProvider = kidskabServiceManagerProvider;
    this.kidskabServiceManagerProvider2 = kidskabServiceManagerProvider2;
    this.kidskabServiceManagerProvider3 = kidskabServiceManagerProvider3;
  }

  public static MembersInjector<DriverLoginActivity> create(
      Provider<KidskabServiceManager> kidskabServiceManagerProvider,
      Provider<KidskabServiceManager> kidskabServiceManagerProvider2,
      Provider<KidskabServiceManager> kidskabServiceManagerProvider3) {
    return new DriverLoginActivity_MembersInjector(
        kidskabServiceManagerProvider, kidskabServiceManagerProvider2, kidskabServiceManagerProvider3);
  }

  @Override
  public void injectMembers(DriverLoginActivity instance) {
    ActionBarBaseActivity_MembersInjector.injectKidskabServiceManager(instance, kidskabServiceManagerProvider.get());
    EventedBaseActionBarActivity_MembersInjector.injectKidskabServiceManager(instance, kidskabServiceManagerProvider2.get());
    injectKidskabServiceManager(instance, kidskabServiceManagerProvider3.get());
  }

  /**
   * Sets only the kidskabServiceManager field declared in DriverLoginActivity; the base-level
   * injectors set the fields at their own levels.
   */
  public static void injectKidskabServiceManager(DriverLoginActivity instance,
      KidskabServiceManager kidskabServiceManager) {
    instance.kidskabServiceManager = kidskabServiceManager;
  }
}
