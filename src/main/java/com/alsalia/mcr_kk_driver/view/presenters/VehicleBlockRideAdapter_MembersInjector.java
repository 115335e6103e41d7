/*
 * Supplies VehicleBlockRideAdapter with its KidskabServiceManager through Dagger field injection:
 * create wraps a provider, and injectMembers fetches a value from it and writes it into an
 * existing adapter.
 */
package com.alsalia.mcr_kk_driver.view.presenters;

import com.alsalia.mcr_kk_driver.services.KidskabServiceManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VehicleBlockRideAdapter_MembersInjector implements MembersInjector<VehicleBlockRideAdapter> {
    private final Provider<KidskabServiceManager> kidskabServiceManagerProvider;

    
    public VehicleBlockRideAdapter_MembersInjector(Provider<KidskabServiceManager> kidskabServiceManagerProvider) {
        this.kidskabServiceManagerProvider = kidskabServiceManagerProvider;
    }

    public static MembersInjector<VehicleBlockRideAdapter> create(Provider<KidskabServiceManager> kidskabServiceManagerProvider) {
        return new VehicleBlockRideAdapter_MembersInjector(kidskabServiceManagerProvider);
    }

    @Override
    public void injectMembers(VehicleBlockRideAdapter instance) {
        // Provider.get runs on every injection, so whether adapters share one manager depends on
        // how the provider is scoped.
        injectKidskabServiceManager(instance, kidskabServiceManagerProvider.get());
    }

    /**
     * Assigns the field directly, so the adapter's kidskabServiceManager must not be private.
     */
    public static void injectKidskabServiceManager(VehicleBlockRideAdapter instance, KidskabServiceManager kidskabServiceManager) {
        instance.kidskabServiceManager = kidskabServiceManager;
    }
}
