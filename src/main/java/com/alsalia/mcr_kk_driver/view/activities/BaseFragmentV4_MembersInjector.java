/*
 * Fills BaseFragmentV4's service-manager field from a provider: injectMembers asks the provider
 * for an instance on each call and assigns it straight to the package-visible field, which is why
 * that field cannot be private.
 */
package com.alsalia.mcr_kk_driver.view.activities;

import com.alsalia.mcr_kk_driver.services.KidskabServiceManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseFragmentV4_MembersInjector implements MembersInjector<BaseFragmentV4> {
  private final Provider<KidskabServiceManager> kidskabServiceManagerProvider;

  public BaseFragmentV4_MembersInjector(Provider<KidskabServiceManager> kidskabServiceManagerProvider) {
    this.kidskabServiceManagerProvider = kidskabServiceManagerProvider;
  }

  public static MembersInjector<BaseFragmentV4> create(Provider<KidskabServiceManager> kidskabServiceManagerProvider) {
    return new BaseFragmentV4_MembersInjector(kidskabServiceManagerProvider);
  }

  @Override
  public void injectMembers(BaseFragmentV4 instance) {
    // Calls get() once per injection; whether instances are shared depends on the provider's
    // scope.
    injectKidskabServiceManager(instance, kidskabServiceManagerProvider.get());
  }

  public static void injectKidskabServiceManager(BaseFragmentV4 instance,
      KidskabServiceManager kidskabServiceManager) {
    instance.kidskabServiceManager = kidskabServiceManager;
  }
}
