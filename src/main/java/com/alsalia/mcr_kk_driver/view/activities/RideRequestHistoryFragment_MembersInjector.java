/*
 * Fills the history fragment's injected service-manager fields from two providers. injectMembers
 * first passes one value to the base fragment's injector for the inherited field, and then assigns
 * the fragment's own field. Each provider's get() is called once per injection, so whether both
 * fields end up holding the same object depends only on the providers.
 */
package com.alsalia.mcr_kk_driver.view.activities;

import com.alsalia.mcr_kk_driver.services.KidskabServiceManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RideRequestHistoryFragment_MembersInjector implements MembersInjector<RideRequestHistoryFragment> {
  private final Provider<KidskabServiceManager> baseKidskabServiceManagerProvider;

  private final Provider<KidskabServiceManager> kidskabServiceManagerProvider;

  public RideRequestHistoryFragment_MembersInjector(
      Provider<KidskabServiceManager> baseKidskabServiceManagerProvider,
      Provider<KidskabServiceManager> kidskabServiceManagerProvider) {
    this.baseKidskabServiceManagerProvider = baseKidskabServiceManagerProvider;
    this.kidskabServiceManagerProvider = kidskabServiceManagerProvider;
  }

  public static MembersInjector<RideRequestHistoryFragment> create(
      Provider<KidskabServiceManager> baseKidskabServiceManagerProvider,
      Provider<KidskabServiceManager> kidskabServiceManagerProvider) {
    return new RideRequestHistoryFragment_MembersInjector(baseKidskabServiceManagerProvider, kidskabServiceManagerProvider);
  }

  @Override
  public void injectMembers(RideRequestHistoryFragment instance) {
    // The inherited field is set first, through the base class's injector, and the subclass's own
    // field second.
    BaseFragmentV4_MembersInjector.injectKidskabServiceManager(instance, baseKidskabServiceManagerProvider.get());
    injectKidskabServiceManager(instance, kidskabServiceManagerProvider.get());
  }

  /**
   * This is static, so other code can set this one field without building a whole injector;
   * injectMembers uses the same assignment.
   */
  public static void injectKidskabServiceManager(RideRequestHistoryFragment instance,
      KidskabServiceManager kidskabServiceManager) {
    instance.kidskabServiceManager = kidskabServiceManager;
  }
}
