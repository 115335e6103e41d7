/*
 * Dagger members injector for DriverUpcomingHolidayFragment that holds two service-manager
 * providers. injectMembers first passes a provided instance to BaseFragmentV4_MembersInjector for
 * the base fragment, then assigns another provided instance to this fragment's own
 * kidskabServiceManager field.
 */
package com.alsalia.mcr_kk_driver;

import com.alsalia.mcr_kk_driver.services.KidskabServiceManager;
import com.alsalia.mcr_kk_driver.view.activities.BaseFragmentV4_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DriverUpcomingHolidayFragment_MembersInjector implements MembersInjector<DriverUpcomingHolidayFragment> {
  private final Provider<com.alsalia.mcr_kk_driver.services.KidskabServiceManager> kidskabServiceManagerProvider;

  /**
   * The second provider feeds the field declared on the fragment; the first feeds the base-class
   * injection.
   */
  private final Provider<KidskabServiceManager> kidskabServiceManagerProvider2;

  public DriverUpcomingHolidayFragment_MembersInjector(
      Provider<com.alsalia.mcr_kk_driver.services.KidskabServiceManager> kidskabServiceManagerProvider,
      Provider<KidskabServiceManager> kidskabServiceManagerProvider2) {
    this.kidskabServiceManagerProvider = kidskabServiceManagerProvider;
    this.kidskabServiceManagerProvider2 = kidskabServiceManagerProvider2;
  }

  public static MembersInjector<DriverUpcomingHolidayFragment> create(
      Provider<com.alsalia.mcr_kk_driver.services.KidskabServiceManager> kidskabServiceManagerProvider,
      Provider<KidskabServiceManager> kidskabServiceManagerProvider2) {
    return new DriverUpcomingHolidayFragment_MembersInjector(kidskabServiceManagerProvider, kidskabServiceManagerProvider2);
  }

  @Override
  public void injectMembers(DriverUpcomingHolidayFragment instance) {
    // The base-class member is injected first and the subclass field after it.
    BaseFragmentV4_MembersInjector.injectKidskabServiceManager(instance, kidskabServiceManagerProvider.get());
    injectKidskabServiceManager(instance, kidskabServiceManagerProvider2.get());
  }

  public static void injectKidskabServiceManager(DriverUpcomingHolidayFragment instance,
      KidskabServiceManager kidskabServiceManager) {
    // A direct assignment works because the field is package-private and this class is in the same
    // package.
    instance.kidskabServiceManager = kidskabServiceManager;
  }
}
