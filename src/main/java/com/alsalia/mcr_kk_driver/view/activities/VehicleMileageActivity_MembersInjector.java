/*
 * Dagger injector for VehicleMileageActivity that writes a KidskabServiceManager through three
 * helper methods in turn. create and the constructor only keep the providers. injectMembers calls
 * each provider's get() and passes the results to the ActionBarBaseActivity,
 * EventedBaseActionBarActivity and local helpers, in that order.
 */
package com.alsalia.mcr_kk_driver.view.activities;

import com.alsalia.mcr_kk_driver.services.KidskabServiceManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds no state beyond the three providers, which are fixed at construction.
 */
public final class VehicleMileageActivity_MembersInjector implements MembersInjector<VehicleMileageActivity> {
    private final Provider<KidskabServiceManager>kidskabServiceManagerProvider;
    private final Provider<KidskabServiceManager>kidskabServiceManagerProvider2;
    private final Provider<KidskabServiceManager>kidskabServiceManagerProvider3;

    public VehicleMileageActivity_MembersInjector(Provider<KidskabServiceManager> provider, Provider<KidskabServiceManager> provider2, Provider<KidskabServiceManager> provider3) {
        this.kidskabServiceManagerProvider = provider;
        this.kidskabServiceManagerProvider2 = provider2;
        this.kidskabServiceManagerProvider3 = provider3;
    }

    public static MembersInjector<VehicleMileageActivity> create(Provider<KidskabServiceManager> provider, Provider<KidskabServiceManager> provider2, Provider<KidskabServiceManager> provider3) {
        return new VehicleMileageActivity_MembersInjector(provider, provider2, provider3);
    }

    /**
     * The order is fixed: ActionBarBaseActivity's helper runs first and this class's own helper
     * runs last, each with a separately fetched provider value.
     */
    public void injectMembers(VehicleMileageActivity vehicleMileageActivity) {
        ActionBarBaseActivity_MembersInjector.injectKidskabServiceManager(vehicleMileageActivity, this.kidskabServiceManagerProvider.get());
        EventedBaseActionBarActivity_MembersInjector.injectKidskabServiceManager(vehicleMileageActivity,  this.kidskabServiceManagerProvider2.get());
        // Last assignment in the chain, so through this class's field reference the third
        // provider's value is the one that stays.
        injectKidskabServiceManager(vehicleMileageActivity,  this.kidskabServiceManagerProvider3.get());
    }

    /**
     * Direct assignment with no checks; a null argument is stored unchanged.
     */
    public static void injectKidskabServiceManager(VehicleMileageActivity vehicleMileageActivity, KidskabServiceManager kidskabServiceManager) {
        vehicleMileageActivity.kidskabServiceManager = kidskabServiceManager;
    }
}
