/*
 * Sets the kidskabServiceManager dependency of a RequestedRideActivity for Dagger. A constructor
 * or the create factory stores three providers. Each injectMembers call reads each provider once.
 * The first two values go to the ActionBarBaseActivity and EventedBaseActionBarActivity injectors
 * in that order, and the third goes to this class's own setter, which runs last.
 */
package com.alsalia.mcr_kk_driver.view.activities;

import com.alsalia.mcr_kk_driver.services.KidskabServiceManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RequestedRideActivity_MembersInjector implements MembersInjector<RequestedRideActivity> {
    /**
     * Feeds the ActionBarBaseActivity_MembersInjector step and is filled from provider1.
     */
    private final Provider<KidskabServiceManager> kidskabServiceManagerProvider;

    private final Provider<KidskabServiceManager> kidskabServiceManagerProvider2;

    private final Provider<KidskabServiceManager> kidskabServiceManagerProvider3;

    public RequestedRideActivity_MembersInjector(Provider<KidskabServiceManager> provider1, Provider<KidskabServiceManager> provider2, Provider<KidskabServiceManager> provider3) {
        this.kidskabServiceManagerProvider = provider1;
        this.kidskabServiceManagerProvider2 = provider2;
        this.kidskabServiceManagerProvider3 = provider3;
    }

    /**
     * Returns a new injector for each call, holding the given providers unchanged.
     */
    public static MembersInjector<RequestedRideActivity> create(Provider<KidskabServiceManager> provider1, Provider<KidskabServiceManager> provider2, Provider<KidskabServiceManager> provider3) {
        return new RequestedRideActivity_MembersInjector(provider1, provider2, provider3);
    }

    /**
     * Plain field write that needs package access to RequestedRideActivity and accepts whatever
     * value is passed, null included.
     */
    public static void injectKidskabServiceManager(RequestedRideActivity activity, KidskabServiceManager serviceManager) {
        activity.kidskabServiceManager = serviceManager;
    }

    @Override
    public void injectMembers(RequestedRideActivity activity) {
        // Base-class injection runs before the subclass step, so the activity's own assignment
        // comes last.
        ActionBarBaseActivity_MembersInjector.injectKidskabServiceManager(activity, this.kidskabServiceManagerProvider.get());
        EventedBaseActionBarActivity_MembersInjector.injectKidskabServiceManager(activity, this.kidskabServiceManagerProvider2.get());
        injectKidskabServiceManager(activity, this.kidskabServiceManagerProvider3.get());
    }
}
