/*
 * Dagger factory that returns, on every call, the same application instance the module was
 * constructed with.
 */
package com.alsalia.mcr_kk_driver.view.context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class KidskabModule_ProvideApplicationFactory implements Factory<KidskabApplication> {
  private final KidskabModule module;

  public KidskabModule_ProvideApplicationFactory(KidskabModule module) {
    this.module = module;
  }

  @Override
  public KidskabApplication get() {
    return provideApplication(module);
  }

  public static KidskabModule_ProvideApplicationFactory create(KidskabModule module) {
    return new KidskabModule_ProvideApplicationFactory(module);
  }

  public static KidskabApplication provideApplication(KidskabModule instance) {
    // Fails with NullPointerException if the module was built with a null application.
    return Preconditions.checkNotNull(
        instance.provideApplication(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
