/*
 * Dagger factory that produces a KidskabService by calling the module's provider method each time
 * get runs.
 */
package com.alsalia.mcr_kk_driver.view.context;

import com.alsalia.mcr_kk_driver.services.KidskabService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class KidskabModule_KidskabServiceFactory implements Factory<KidskabService> {
  private final KidskabModule module;

  public KidskabModule_KidskabServiceFactory(KidskabModule module) {
    this.module = module;
  }

  @Override
  public KidskabService get() {
    return KidskabService(module);
  }

  public static KidskabModule_KidskabServiceFactory create(KidskabModule module) {
    return new KidskabModule_KidskabServiceFactory(module);
  }

  /**
   * Throws NullPointerException with this message if the module method returns null, since the
   * binding isn't marked Nullable.
   */
  public static KidskabService KidskabService(KidskabModule instance) {
    return Preconditions.checkNotNull(
        instance.KidskabService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
