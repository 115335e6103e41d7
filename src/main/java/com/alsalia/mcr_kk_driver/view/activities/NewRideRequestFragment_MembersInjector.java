/*
 * Fills the service-manager fields of a NewRideRequestFragment from two providers. injectMembers
 * first sets the BaseFragmentV4 field through that class's injector using the first provider, then
 * this class's own kidskabServiceManager field using the second; the two fields hold the same
 * object only if the providers return one.
 */
package com.alsalia.mcr_kk_driver.view.activities;

import com.alsalia.mcr_kk_driver.services.KidskabServiceManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewRideRequestFragment_MembersInjector implements MembersInjector<NewRideRequestFragment> {
  private final Provider<KidskabServiceManager> kidskabServiceManagerProvider;

  private final Provider<KidskabServiceManager> kidskabServiceManagerProvider2;

  public NewRideRequestFragment_MembersInjector(
      Provider<KidskabServiceManager> kidskabServiceManagerProvider,
      Provider<KidskabServiceManager> kidskabServiceManagerProvider2) {
    this.kidskabServiceManagerProvider = kidskabServiceManagerProvider;
    this.kidskabServiceManagerProvider2 = kidskabServiceManagerProvider2;
  }

  public static MembersInjector<NewRideRequestFragment> create(
      Provider<KidskabServiceManager> kidskabServiceManagerProvider,
      Provider<KidskabServiceManager> kidskabServiceManagerProvider2) {
    return new NewRideRequestFragment_MembersInjector(kidskabServiceManagerProvider, kidskabServiceManagerProvider2);
  }

  @Override
  public void injectMembers(NewRideRequestFragment instance) {
    BaseFragmentV4_MembersInjector.injectKidskabServiceManager(instance, kidskabServiceManagerProvider.get());
    injectKidskabServiceManager(instance, kidskabServiceManagerProvider2.get());
  }

  /**
   * Writes the field directly, so the field must stay visible within this package.
   */
  public static void injectKidskabServiceManager(NewRideRequestFragment instance,
      KidskabServiceManager kidskabServiceManager) {
    instance.kidskabServiceManager = kidskabServiceManager;
  }
}
