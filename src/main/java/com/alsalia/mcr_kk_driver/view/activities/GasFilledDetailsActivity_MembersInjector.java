/*
 * Fills the three KidskabServiceManager fields of GasFilledDetailsActivity, one inherited from
 * ActionBarBaseActivity, one from EventedBaseActionBarActivity and its own, each from a separate
 * provider. create builds the injector. injectMembers calls get on each provider once and passes
 * the result to the matching setter, base classes first. Whether the three values are the same
 * object depends on the providers' scope.
 */
package com.alsalia.mcr_kk_driver.view.activities;

import com.alsalia.mcr_kk_driver.services.KidskabServiceManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GasFilledDetailsActivity_MembersInjector implements MembersInjector<GasFilledDetailsActivity> {
    /**
     * Feeds the ActionBarBaseActivity field; the second provider feeds the
     * EventedBaseActionBarActivity field, and the third feeds the activity's own field.
     */
    private final Provider<KidskabServiceManager> kidskabServiceManagerProvider;
    private final Provider<KidskabServiceManager> kidskabServiceManagerProvider2;
    private final Provider<KidskabServiceManager> kidskabServiceManagerProvider3;

    public GasFilledDetailsActivity_MembersInjector(Provider<KidskabServiceManager> kidskabServiceManagerProvider, Provider<KidskabServiceManager> kidskabServiceManagerProvider2, Provider<KidskabServiceManager> kidskabServiceManagerProvider3) {
        this.kidskabServiceManagerProvider = kidskabServiceManagerProvider;
        this.kidskabServiceManagerProvider2 = kidskabServiceManagerProvider2;
        this.kidskabServiceManagerProvider3 = kidskabServiceManagerProvider3;
    }

    public static MembersInjector<GasFilledDetailsActivity> create(Provider<KidskabServiceManager> kidskabServiceManagerProvider, Provider<KidskabServiceManager> kidskabServiceManagerProvider2, Provider<KidskabServiceManager> kidskabServiceManagerProvider3) {
        return new GasFilledDetailsActivity_MembersInjector(kidskabServiceManagerProvider, kidskabServiceManagerProvider2, kidskabServiceManagerProvider3);
    }

    @Override // dagger.MembersInjector
    public void injectMembers(GasFilledDetailsActivity gasFilledDetailsActivity) {
        // The order runs from the most basic class to the subclass, so the activity's own field is
        // set last.
        ActionBarBaseActivity_MembersInjector.injectKidskabServiceManager(gasFilledDetailsActivity, this.kidskabServiceManagerProvider.get());
        EventedBaseActionBarActivity_MembersInjector.injectKidskabServiceManager(gasFilledDetailsActivity, this.kidskabServiceManagerProvider2.get());
        injectKidskabServiceManager(gasFilledDetailsActivity, this.kidskabServiceManagerProvider3.get());
    }

    /**
     * Assigns the package-visible field directly, with no null check.
     */
    public static void injectKidskabServiceManager(GasFilledDetailsActivity gasFilledDetailsActivity, KidskabServiceManager kidskabServiceManager) {
        gasFilledDetailsActivity.kidskabServiceManager = kidskabServiceManager;
    }
}
