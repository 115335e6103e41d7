/*
 * Dagger injector that writes KidskabServiceManager instances into a VehicleCheckListActivity. The
 * static create factory and the constructor only store three providers; nothing is resolved until
 * injectMembers runs. injectMembers then takes one value from each provider and hands them, in a
 * fixed order, to the injector helpers of ActionBarBaseActivity, EventedBaseActionBarActivity and
 * this class.
 */
package com.alsalia.mcr_kk_driver.view.activities;

import com.alsalia.mcr_kk_driver.services.KidskabServiceManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * The three fields are assigned once in the constructor and are only read in injectMembers, so one
 * injector can serve any number of activities.
 */
public final class VehicleCheckListActivity_MembersInjector implements MembersInjector<VehicleCheckListActivity> {
    private final Provider<KidskabServiceManager>kidskabServiceManagerProvider;
    private final Provider<KidskabServiceManager>kidskabServiceManagerProvider2;
    private final Provider<KidskabServiceManager>kidskabServiceManagerProvider3;

    public VehicleCheckListActivity_MembersInjector(Provider<KidskabServiceManager>  provider,Provider<KidskabServiceManager>kidskabServiceManagerProvider2,Provider<KidskabServiceManager>kidskabServiceManagerProvider3 ) {
        this.kidskabServiceManagerProvider = provider;
        this.kidskabServiceManagerProvider2 = kidskabServiceManagerProvider2;
        this.kidskabServiceManagerProvider3 = kidskabServiceManagerProvider3;
    }

    public static MembersInjector<VehicleCheckListActivity> create(Provider<KidskabServiceManager> provider,Provider<KidskabServiceManager>  kidskabServiceManagerProvider2,Provider<KidskabServiceManager>  kidskabServiceManagerProvider3) {
        return new VehicleCheckListActivity_MembersInjector(provider,kidskabServiceManagerProvider2,kidskabServiceManagerProvider3);
    }

    /**
     * Calls get() on each provider separately, so each of the three helpers receives whatever its
     * own provider returns at that moment.
     */
    public void  injectMembers(VehicleCheckListActivity vehicleCheckListActivity) {
        ActionBarBaseActivity_MembersInjector.injectKidskabServiceManager(vehicleCheckListActivity, this.kidskabServiceManagerProvider.get());
        EventedBaseActionBarActivity_MembersInjector.injectKidskabServiceManager(vehicleCheckListActivity, this.kidskabServiceManagerProvider2.get());
        // Runs last, after both inherited helpers, so the value from the third provider is the
        // final write through this class's field reference.
        injectKidskabServiceManager(vehicleCheckListActivity, this.kidskabServiceManagerProvider3.get());
    }

    /**
     * Plain field assignment with no null check, so a null manager is stored as given.
     */
    public static void injectKidskabServiceManager(VehicleCheckListActivity vehicleCheckListActivity, KidskabServiceManager kidskabServiceManager) {
        vehicleCheckListActivity.kidskabServiceManager = kidskabServiceManager;
    }
}
