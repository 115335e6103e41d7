/*
 * Dagger module supplying the application object and the service layer to
 * KidsKabApplicationComponent.
 */
package com.alsalia.mcr_kk_driver.view.context;

import com.alsalia.mcr_kk_driver.services.KidskabService;
import com.alsalia.mcr_kk_driver.services.KidskabServiceManager;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class KidskabModule {

    private final KidskabApplication kidskabApplication;

    public KidskabModule(KidskabApplication kidskabApplication) {
        this.kidskabApplication = kidskabApplication;
    }

    @Provides
    @Singleton
    public KidskabApplication provideApplication() {
        return kidskabApplication;
    }

    /**
     * Unscoped, so every injection point or factory call gets a new KidskabService.
     */
    @Provides
    KidskabService KidskabService() {
        return new KidskabService();
    }

    /**
     * Dagger passes in a KidskabService from the graph, itself new per call, so each manager wraps
     * its own service.
     */
    @Provides
    KidskabServiceManager KidskabServiceManager(KidskabService kidskabService) {
        return new KidskabServiceManager(kidskabService);
    }




}
