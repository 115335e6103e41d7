/*
 * Sets kidskabServiceManager on a RideRequestDetailActivity at three injection points, each from
 * its own provider. injectMembers hands the instance first to the ActionBarBaseActivity injector,
 * then to the EventedBaseActionBarActivity one, and last writes the activity's own field, so base
 * fields are set before the subclass field.
 */
package com.alsalia.mcr_kk_driver.view.activities;

import com.alsalia.mcr_kk_driver.services.KidskabServiceManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RideRequestDetailActivity_MembersInjector implements MembersInjector<RideRequestDetailActivity> {
  private final Provider<KidskabServiceManager> kidskabServiceManagerProvider;

  private final Provider<KidskabServiceManager> kidskabServiceManagerProvider2;

  private final Provider<KidskabServiceManager> kidskabServiceManagerProvider3;

  public RideRequestDetailActivity_MembersInjector(
      Provider<KidskabServiceManager> kidskabServiceManagerProvider,
      Provider<KidskabServiceManager> kidskabServiceManagerProvider2,
      Provider<KidskabServiceManager> kidskabServiceManagerProvider3) {
    this.kidskabServiceManagerProvider = kidskabServiceManagerProvider;
    this.kidskabServiceManagerProvider2 = kidskabServiceManagerProvider2;
    this.kidskabServiceManagerProvider3 = kidskabServiceManagerProvider3;
  }

  /**
   * Equivalent to the constructor; provider order maps to ActionBarBaseActivity,
   * EventedBaseActionBarActivity, then this activity.
   */
  public static MembersInjector<RideRequestDetailActivity> create(
      Provider<KidskabServiceManager> kidskabServiceManagerProvider,
      Provider<KidskabServiceManager> kidskabServiceManagerProvider2,
      Provider<KidskabServiceManager> kidskabServiceManagerProvider3) {
    return new RideRequestDetailActivity_MembersInjector(
        kidskabServiceManagerProvider, kidskabServiceManagerProvider2, kidskabServiceManagerProvider3);
  }

  /**
   * Each of the three providers is asked once per call; whether they return the same object is up
   * to their scopes.
   */
  @Override
  public void injectMembers(RideRequestDetailActivity instance) {
    ActionBarBaseActivity_MembersInjector.injectKidskabServiceManager(
        instance, kidskabServiceManagerProvider.get());
    EventedBaseActionBarActivity_MembersInjector.injectKidskabServiceManager(
        instance, kidskabServiceManagerProvider2.get());
    injectKidskabServiceManager(instance, kidskabServiceManagerProvider3.get());
  }

  /**
   * Assigns the field directly, so it must stay visible from this package.
   */
  public static void injectKidskabServiceManager(RideRequestDetailActivity instance,
      KidskabServiceManager kidskabServiceManager) {
    instance.kidskabServiceManager = kidskabServiceManager;
  }
}
