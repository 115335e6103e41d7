/*
 * Injects a KidskabServiceManager into a DriverPastHolidayFragment through Dagger's
 * MembersInjector contract. The two providers are stored at construction. injectMembers first
 * fills the field declared on the base fragment via BaseFragmentV4_MembersInjector, then fills
 * this fragment's own kidskabServiceManager field.
 */
package com.alsalia.mcr_kk_driver;

import com.alsalia.mcr_kk_driver.services.KidskabServiceManager;
import com.alsalia.mcr_kk_driver.view.activities.BaseFragmentV4_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DriverPastHolidayFragment_MembersInjector implements MembersInjector<DriverPastHolidayFragment> {
  private final Provider<KidskabServiceManager> kidskabServiceManagerProvider;

  private final Provider<KidskabServiceManager> kidskabServiceManagerProvider2;

  public DriverPastHolidayFragment_MembersInjector(
      Provider<KidskabServiceManager> kidskabServiceManagerProvider,
      Provider<KidskabServiceManager> kidskabServiceManagerProvider2) {
    this.kidskabServiceManagerProvider = kidskabServiceManagerProvider;
    this.kidskabServiceManagerProvider2 = kidskabServiceManagerProvider2;
  }

  public static MembersInjector<DriverPastHolidayFragment> create(
      Provider<KidskabServiceManager> kidskabServiceManagerProvider,
      Provider<KidskabServiceManager> kidskabServiceManagerProvider2) {
    return new DriverPastHolidayFragment_MembersInjector(kidskabServiceManagerProvider, kidskabServiceManagerProvider2);
  }

  @Override
  public void injectMembers(DriverPastHolidayFragment instance) {
    // The base-class field is set before the subclass field. Each provider's get() is called
    // separately, so whether both fields receive the same instance depends on how the providers
    // are scoped.
    BaseFragmentV4_MembersInjector.injectKidskabServiceManager(instance, kidskabServiceManagerProvider.get());
    injectKidskabServiceManager(instance, kidskabServiceManagerProvider2.get());
  }

  /**
   * Writes the field directly, so the fragment's kidskabServiceManager field must not be private
   * and must be reachable from this package.
   */
  public static void injectKidskabServiceManager(DriverPastHolidayFragment instance,
      KidskabServiceManager kidskabServiceManager) {
    instance.kidskabServiceManager = kidskabServiceManager;
  }
}
