/*
 * Gives a RideSummaryActivity its KidskabServiceManager by writing the field at three levels of
 * its class chain: the ActionBarBaseActivity level, the EventedBaseActionBarActivity level and the
 * activity's own field. Each level takes its value from its own Provider, and each provider's get
 * is called once per injectMembers call, base class first. Whether the three levels end up with
 * the same instance depends only on what the providers return.
 */
package com.alsalia.mcr_kk_driver.view.activities;

import com.alsalia.mcr_kk_driver.services.KidskabServiceManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * This {@link RideSummaryActivity_MembersInjector} class used for binding activity to access the service class
 */
public final class RideSummaryActivity_MembersInjector implements MembersInjector<RideSummaryActivity> {
  /**
   * Supplies the value for the ActionBarBaseActivity-level field.
   */
  private final Provider<KidskabServiceManager> kidskabServiceManagerProvider;

  /**
   * Supplies the value for the EventedBaseActionBarActivity-level field.
   */
  private final Provider<KidskabServiceManager> kidskabServiceManagerProvider2;

  /**
   * Supplies the value for the field declared on RideSummaryActivity itself.
   */
  private final Provider<KidskabServiceManager> kidskabServiceManagerProvider3;

  public RideSummaryActivity_MembersInjector(
      Provider<KidskabServiceManager> kidskabServiceManagerProvider,
      Provider<KidskabServiceManager> kidskabServiceManagerProvider2,
      Provider<KidskabServiceManager> kidskabServiceManagerProvider3) {
    this.kidskabServiceManagerProvider = kidskabServiceManagerProvider;
    this.kidskabServiceManagerProvider2 = kidskabServiceManagerProvider2;
    this.kidskabServiceManagerProvider3 = kidskabServiceManagerProvider3;
  }

  /**
   * Static factory with the same argument order as the constructor; the three providers must be
   * passed base level first.
   */
  public static MembersInjector<RideSummaryActivity> create(
      Provider<KidskabServiceManager> kidskabServiceManagerProvider,
      Provider<KidskabServiceManager> kidskabServiceManagerProvider2,
      Provider<KidskabServiceManager> kidskabServiceManagerProvider3) {
    return new RideSummaryActivity_MembersInjector(
        kidskabServiceManagerProvider,
        kidskabServiceManagerProvider2,
        kidskabServiceManagerProvider3);
  }

  @Override
  public void injectMembers(RideSummaryActivity instance) {
    // Base-class fields are set before the subclass field, so the instance is fully wired once
    // this method returns.
    ActionBarBaseActivity_MembersInjector.injectKidskabServiceManager(instance, kidskabServiceManagerProvider.get());
    EventedBaseActionBarActivity_MembersInjector.injectKidskabServiceManager(instance, kidskabServiceManagerProvider2.get());
    injectKidskabServiceManager(instance, kidskabServiceManagerProvider3.get());
  }

  public static void injectKidskabServiceManager(
      RideSummaryActivity instance, KidskabServiceManager kidskabServiceManager) {
    // Plain field assignment, so the activity's field must be visible from this package.
    instance.kidskabServiceManager = kidskabServiceManager;
  }
}
