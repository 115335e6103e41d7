/*
 * Injects AirportRidesFragment with two service managers. One goes into the kidskabServiceManager
 * field declared in BaseFragmentV4. The other goes into the same-named field that
 * AirportRidesFragment redeclares, which hides the base one. injectMembers sets the base field
 * first, through BaseFragmentV4_MembersInjector, and then the subclass field. Both fields must be
 * set because code in each class reads its own field.
 */
package com.alsalia.mcr_kk_driver.view.activities;

import com.alsalia.mcr_kk_driver.services.KidskabServiceManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AirportRidesFragment_MembersInjector implements MembersInjector<AirportRidesFragment> {
  private final Provider<KidskabServiceManager> kidskabServiceManagerProvider;

  private final Provider<KidskabServiceManager> kidskabServiceManagerProvider2;

  public AirportRidesFragment_MembersInjector(
      Provider<KidskabServiceManager> kidskabServiceManagerProvider,
      Provider<KidskabServiceManager> kidskabServiceManagerProvider2) {
    this.kidskabServiceManagerProvider = kidskabServiceManagerProvider;
    this.kidskabServiceManagerProvider2 = kidskabServiceManagerProvider2;
  }

  public static MembersInjector<AirportRidesFragment> create(
      Provider<KidskabServiceManager> kidskabServiceManagerProvider,
      Provider<KidskabServiceManager> kidskabServiceManagerProvider2) {
    return new AirportRidesFragment_MembersInjector(kidskabServiceManagerProvider, kidskabServiceManagerProvider2);
  }

  @Override
  public void injectMembers(AirportRidesFragment instance) {
    // Sets the field seen by BaseFragmentV4 code.
    BaseFragmentV4_MembersInjector.injectKidskabServiceManager(instance, kidskabServiceManagerProvider.get());
    injectKidskabServiceManager(instance, kidskabServiceManagerProvider2.get());
  }

  /**
   * Writes only the field declared in AirportRidesFragment, which must stay non-private for this
   * access.
   */
  public static void injectKidskabServiceManager(AirportRidesFragment instance,
      KidskabServiceManager kidskabServiceManager) {
    instance.kidskabServiceManager = kidskabServiceManager;
  }
}
