/*
 * Gives a RideSummaryDetailActivity its KidskabServiceManager by writing the field at three levels
 * of its class chain: the ActionBarBaseActivity level, the EventedBaseActionBarActivity level and
 * the activity's own field. Each level has its own Provider, and each get is called once per
 * injectMembers call, base class first. The activity's onCreate runs this injection, so the field
 * is set before onResume sends its first service requests.
 */
package com.alsalia.mcr_kk_driver.view.activities;

import com.alsalia.mcr_kk_driver.services.KidskabServiceManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * This {@link RideSummaryDetailActivity_MembersInjector} class used for binding activity to access the service class
 */
public final class RideSummaryDetailActivity_MembersInjector implements MembersInjector<RideSummaryDetailActivity> {
  /**
   * Supplies the value for the ActionBarBaseActivity-level field.
   */
  private final Provider<KidskabServiceManager> kidskabServiceManagerProvider;

  /**
   * Supplies the value for the EventedBaseActionBarActivity-level field.
   */
  private final Provider<KidskabServiceManager> kidskabServiceManagerProvider2;

  /**
   * Supplies the value for the kidskabServiceManager field declared on RideSummaryDetailActivity.
   */
  private final Provider<KidskabServiceManager> kidskabServiceManagerProvider3;

  public RideSummaryDetailActivity_MembersInjector(
      Provider<KidskabServiceManager> kidskabServiceManagerProvider,
      Provider<KidskabServiceManager> kidskabServiceManagerProvider2,
      Provider<KidskabServiceManager> kidskabServiceManagerProvider3) {
    this.kidskabServiceManagerProvider = kidskabServiceManagerProvider;
    this.kidskabServiceManagerProvider2 = kidskabServiceManagerProvider2;
    this.kidskabServiceManagerProvider3 = kidskabServiceManagerProvider3;
  }

  /**
   * Static factory taking the providers in the same base-first order as the constructor.
   */
  public static MembersInjector<RideSummaryDetailActivity> create(
      Provider<KidskabServiceManager> kidskabServiceManagerProvider,
      Provider<KidskabServiceManager> kidskabServiceManagerProvider2,
      Provider<KidskabServiceManager> kidskabServiceManagerProvider3) {
    return new RideSummaryDetailActivity_MembersInjector(
        kidskabServiceManagerProvider,
        kidskabServiceManagerProvider2,
        kidskabServiceManagerProvider3);
  }

  @Override
  public void injectMembers(RideSummaryDetailActivity instance) {
    // Base-class fields are set before the subclass field, so all three levels are wired when this
    // returns.
    ActionBarBaseActivity_MembersInjector.injectKidskabServiceManager(instance, kidskabServiceManagerProvider.get());
    EventedBaseActionBarActivity_MembersInjector.injectKidskabServiceManager(instance, kidskabServiceManagerProvider2.get());
    injectKidskabServiceManager(instance, kidskabServiceManagerProvider3.get());
  }

  public static void injectKidskabServiceManager(
      RideSummaryDetailActivity instance, KidskabServiceManager kidskabServiceManager) {
    // Direct field write, so the activity's field must be visible from this package.
    instance.kidskabServiceManager = kidskabServiceManager;
  }
}
