/*
 * Dagger factory that builds a KidskabServiceManager from the module, pulling its KidskabService
 * dependency from a provider supplied at creation.
 */
package com.alsalia.mcr_kk_driver.view.context;

import com.alsalia.mcr_kk_driver.services.KidskabService;
import com.alsalia.mcr_kk_driver.services.KidskabServiceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class KidskabModule_KidskabServiceManagerFactory
    implements Factory<KidskabServiceManager> {
  private final KidskabModule module;

  private final Provider<KidskabService> kidskabServiceProvider;

  public KidskabModule_KidskabServiceManagerFactory(
      KidskabModule module, Provider<KidskabService> kidskabServiceProvider) {
    this.module = module;
    this.kidskabServiceProvider = kidskabServiceProvider;
  }

  @Override
  public KidskabServiceManager get() {
    // Asks the provider for a service on every call, so how many services exist depends on the
    // provider's scoping; with the module's unscoped binding each manager gets a fresh one.
    return KidskabServiceManager(module, kidskabServiceProvider.get());
  }

  public static KidskabModule_KidskabServiceManagerFactory create(
      KidskabModule module, Provider<KidskabService> kidskabServiceProvider) {
    return new KidskabModule_KidskabServiceManagerFactory(module, kidskabServiceProvider);
  }

  public static KidskabServiceManager KidskabServiceManager(
      KidskabModule instance, KidskabService kidskabService) {
    // A null result from the module method becomes a NullPointerException here.
    return Preconditions.checkNotNull(
        instance.KidskabServiceManager(kidskabService),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
