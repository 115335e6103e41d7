/*
 * Delivers the kidskabServiceManager dependency to a RideReassignmentActivity under Dagger's
 * MembersInjector interface. Three providers are fixed at construction. injectMembers reads each
 * of them once and passes the values in turn to the ActionBarBaseActivity injector, the
 * EventedBaseActionBarActivity injector and finally this class's own setter, so the direct field
 * write here happens last.
 */
package com.alsalia.mcr_kk_driver.view.activities;

import com.alsalia.mcr_kk_driver.services.KidskabServiceManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RideReassignmentActivity_MembersInjector implements MembersInjector<RideReassignmentActivity> {
    /**
     * Source for the ActionBarBaseActivity_MembersInjector step, taken from provider1.
     */
    private final Provider<KidskabServiceManager> kidskabServiceManagerProvider;

    private final Provider<KidskabServiceManager> kidskabServiceManagerProvider2;

    private final Provider<KidskabServiceManager> kidskabServiceManagerProvider3;

    public RideReassignmentActivity_MembersInjector(Provider<KidskabServiceManager> provider1, Provider<KidskabServiceManager> provider2, Provider<KidskabServiceManager> provider3) {
        this.kidskabServiceManagerProvider = provider1;
        this.kidskabServiceManagerProvider2 = provider2;
        this.kidskabServiceManagerProvider3 = provider3;
    }

    /**
     * Each call constructs a fresh injector around the supplied providers.
     */
    public static MembersInjector<RideReassignmentActivity> create(Provider<KidskabServiceManager> provider1, Provider<KidskabServiceManager> provider2, Provider<KidskabServiceManager> provider3) {
        return new RideReassignmentActivity_MembersInjector(provider1, provider2, provider3);
    }

    /**
     * Assigns the field directly, relying on package access to RideReassignmentActivity; no null
     * check is made.
     */
    public static void injectKidskabServiceManager(RideReassignmentActivity activity, KidskabServiceManager serviceManager) {
        activity.kidskabServiceManager = serviceManager;
    }

    @Override
    public void injectMembers(RideReassignmentActivity activity) {
        // Base-class steps run first so that this class's injection on the following lines is
        // applied last.
        ActionBarBaseActivity_MembersInjector.injectKidskabServiceManager(activity, this.kidskabServiceManagerProvider.get());
        EventedBaseActionBarActivity_MembersInjector.injectKidskabServiceManager(activity, this.kidskabServiceManagerProvider2.get());
        injectKidskabServiceManager(activity, this.kidskabServiceManagerProvider3.get());
    }
}
