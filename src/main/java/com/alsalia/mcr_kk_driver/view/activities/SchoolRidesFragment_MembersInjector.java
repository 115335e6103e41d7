/*
 * Supplies a SchoolRidesFragment with its KidskabServiceManager. injectMembers first fills the
 * base class's field through BaseFragmentV4_MembersInjector using one provider, then the
 * fragment's own field using the second. Each provider's get() is called separately, so whether
 * both fields hold the same manager depends on the providers' scoping.
 */
package com.alsalia.mcr_kk_driver.view.activities;

import com.alsalia.mcr_kk_driver.services.KidskabServiceManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SchoolRidesFragment_MembersInjector implements MembersInjector<SchoolRidesFragment> {
  private final Provider<KidskabServiceManager> kidskabServiceManagerProvider;

  private final Provider<KidskabServiceManager> kidskabServiceManagerProvider2;

  public SchoolRidesFragment_MembersInjector(
      Provider<KidskabServiceManager> kidskabServiceManagerProvider,
      Provider<KidskabServiceManager> kidskabServiceManagerProvider2) {
    this.kidskabServiceManagerProvider = kidskabServiceManagerProvider;
    this.kidskabServiceManagerProvider2 = kidskabServiceManagerProvider2;
  }

  public static MembersInjector<SchoolRidesFragment> create(
      Provider<KidskabServiceManager> kidskabServiceManagerProvider,
      Provider<KidskabServiceManager> kidskabServiceManagerProvider2) {
    return new SchoolRidesFragment_MembersInjector(kidskabServiceManagerProvider, kidskabServiceManagerProvider2);
  }

  @Override
  public void injectMembers(SchoolRidesFragment instance) {
    // The base class field is filled first, following the class hierarchy from parent to child.
    BaseFragmentV4_MembersInjector.injectKidskabServiceManager(instance, kidskabServiceManagerProvider.get());
    injectKidskabServiceManager(instance, kidskabServiceManagerProvider2.get());
  }

  /**
   * A static setter that writes the package-visible field directly, usable without an injector
   * instance.
   */
  public static void injectKidskabServiceManager(SchoolRidesFragment instance,
      KidskabServiceManager kidskabServiceManager) {
    instance.kidskabServiceManager = kidskabServiceManager;
  }
}
