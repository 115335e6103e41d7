/*
 * Sets kidskabServiceManager on a RideRequestActivity at three injection points, one per class
 * level, each fed by its own provider. injectMembers runs them from the topmost base,
 * ActionBarBaseActivity, through EventedBaseActionBarActivity, down to the activity's own field.
 */
package com.alsalia.mcr_kk_driver.view.activities;

import com.alsalia.mcr_kk_driver.services.KidskabServiceManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RideRequestActivity_MembersInjector implements MembersInjector<RideRequestActivity> {
  private final Provider<KidskabServiceManager> kidskabServiceManagerProvider;

  private final Provider<KidskabServiceManager> kidskabServiceManagerProvider2;

  private final Provider<KidskabServiceManager> kidskabServiceManagerProvider3;

  public RideRequestActivity_MembersInjector(
      Provider<KidskabServiceManager> kidskabServiceManagerProvider,
      Provider<KidskabServiceManager> kidskabServiceManagerProvider2,
      Provider<KidskabServiceManager> kidskabServiceManagerProvider3) {
    this.kidskabServiceManagerProvider = kidskabServiceManagerProvider;
    this.kidskabServiceManagerProvider2 = kidskabServiceManagerProvider2;
    this.kidskabServiceManagerProvider3 = kidskabServiceManagerProvider3;
  }

  /**
   * Gives the same result as the constructor; the three providers must be passed in
   * base-to-subclass order.
   */
  public static MembersInjector<RideRequestActivity> create(
      Provider<KidskabServiceManager> kidskabServiceManagerProvider,
      Provider<KidskabServiceManager> kidskabServiceManagerProvider2,
      Provider<KidskabServiceManager> kidskabServiceManagerProvider3) {
    return new RideRequestActivity_MembersInjector(
        kidskabServiceManagerProvider, kidskabServiceManagerProvider2, kidskabServiceManagerProvider3);
  }

  /**
   * Each provider's get is called once per injection; whether the three fields share one instance
   * depends on the providers' scopes.
   */
  @Override
  public void injectMembers(RideRequestActivity instance) {
    ActionBarBaseActivity_MembersInjector.injectKidskabServiceManager(
        instance, kidskabServiceManagerProvider.get());
    EventedBaseActionBarActivity_MembersInjector.injectKidskabServiceManager(
        instance, kidskabServiceManagerProvider2.get());
    injectKidskabServiceManager(instance, kidskabServiceManagerProvider3.get());
  }

  /**
   * Writes the field directly, which needs the field to be reachable from this package, as the
   * activity's package-private field is.
   */
  public static void injectKidskabServiceManager(RideRequestActivity instance,
      KidskabServiceManager kidskabServiceManager) {
    instance.kidskabServiceManager = kidskabServiceManager;
  }
}
