/*
 * Dagger members injector that fills the kidskabServiceManager field of a DriverPaymentDetailsPage
 * at each level of its class chain. injectMembers takes one value from each of three providers and
 * writes them in a fixed order. The first goes through the ActionBarBaseActivity injector, the
 * second through the EventedBaseActionBarActivity injector, and the third through this class's own
 * static setter. The base levels are therefore written before the page's own level. create and the
 * constructor only store the providers, so no provider is queried until injectMembers runs.
 */
package com.alsalia.mcr_kk_driver.view.activities;

import com.alsalia.mcr_kk_driver.services.KidskabServiceManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DriverPaymentDetailsPage_MembersInjector implements MembersInjector<DriverPaymentDetailsPage> {
  /**
   * Each provider is asked for a value once per injectMembers call, and the three values are kept
   * apart so each class level gets its own get().
   */
  private final Provider<KidskabServiceManager> kidskabServiceManagerProvider;

  private final Provider<KidskabServiceManager> kidskabServiceManagerProvider2;

  private final Provider<KidskabServiceManager> kidskabServiceManagerProvider3;

  public DriverPaymentDetailsPage_MembersInjector(
      Provider<KidskabServiceManager> kidskabServiceManagerProvider, 
      Provider<KidskabServiceManager> kidskabServiceManagerProvider2, 
      Provider<KidskabServiceManager> kidskabServiceManagerProvider3) {
    this.kidskabServiceManagerProvider = kidskabServiceManagerProvider;
    this.kidskabServiceManagerProvider2 = kidskabServiceManagerProvider2;
    this.kidskabServiceManagerProvider3 = kidskabServiceManagerProvider3;
  }

  public static MembersInjector<DriverPaymentDetailsPage> create(
      Provider<KidskabServiceManager> kidskabServiceManagerProvider, 
      Provider<KidskabServiceManager> kidskabServiceManagerProvider2, 
      Provider<KidskabServiceManager> kidskabServiceManagerProvider3) {
    return new DriverPaymentDetailsPage_MembersInjector(kidskabServiceManagerProvider, kidskabServiceManagerProvider2, kidskabServiceManagerProvider3);
  }

  @Override
  public void injectMembers(DriverPaymentDetailsPage instance) {
    // The order runs from the top of the chain down, so the page's own setter is the last write on
    // this instance.
    ActionBarBaseActivity_MembersInjector.injectKidskabServiceManager(instance, kidskabServiceManagerProvider.get());
    EventedBaseActionBarActivity_MembersInjector.injectKidskabServiceManager(instance, kidskabServiceManagerProvider2.get());
    injectKidskabServiceManager(instance, kidskabServiceManagerProvider3.get());
  }

  /**
   * The setter assigns without any null check, so whatever the provider returned, including null,
   * ends up in the field.
   */
  public static void injectKidskabServiceManager(DriverPaymentDetailsPage instance, KidskabServiceManager kidskabServiceManager) {
    instance.kidskabServiceManager = kidskabServiceManager;
  }
}
