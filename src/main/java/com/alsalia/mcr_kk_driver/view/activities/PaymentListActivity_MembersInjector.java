/*
 * Fills a PaymentListActivity's kidskabServiceManager dependency through Dagger's MembersInjector
 * contract. Each injectMembers call asks each of the three stored providers once, in a fixed
 * order. The two base-activity injectors run first, and this class's own static setter runs last,
 * so its assignment is the final one applied to the activity.
 */
package com.alsalia.mcr_kk_driver.view.activities;

import com.alsalia.mcr_kk_driver.services.KidskabServiceManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentListActivity_MembersInjector implements MembersInjector<PaymentListActivity> {
    /**
     * Supplies the value passed to ActionBarBaseActivity_MembersInjector, taken from the first
     * constructor argument.
     */
    private final Provider<KidskabServiceManager> kidskabServiceManagerProvider;

    private final Provider<KidskabServiceManager> kidskabServiceManagerProvider2;

    private final Provider<KidskabServiceManager> kidskabServiceManagerProvider3;

    public PaymentListActivity_MembersInjector(Provider<KidskabServiceManager> provider1, Provider<KidskabServiceManager> provider2, Provider<KidskabServiceManager> provider3) {
        this.kidskabServiceManagerProvider = provider1;
        this.kidskabServiceManagerProvider2 = provider2;
        this.kidskabServiceManagerProvider3 = provider3;
    }

    /**
     * Builds a new injector on every call and keeps the three providers exactly as given.
     */
    public static MembersInjector<PaymentListActivity> create(Provider<KidskabServiceManager> provider1, Provider<KidskabServiceManager> provider2, Provider<KidskabServiceManager> provider3) {
        return new PaymentListActivity_MembersInjector(provider1, provider2, provider3);
    }

    /**
     * Writes the field directly, so it needs package access to PaymentListActivity; serviceManager
     * is stored without a null check.
     */
    public static void injectKidskabServiceManager(PaymentListActivity activity, KidskabServiceManager serviceManager) {
        activity.kidskabServiceManager = serviceManager;
    }

    @Override
    public void injectMembers(PaymentListActivity activity) {
        ActionBarBaseActivity_MembersInjector.injectKidskabServiceManager(activity, this.kidskabServiceManagerProvider.get());
        EventedBaseActionBarActivity_MembersInjector.injectKidskabServiceManager(activity, this.kidskabServiceManagerProvider2.get());
        injectKidskabServiceManager(activity, this.kidskabServiceManagerProvider3.get());
    }
}
