/*
 * Dagger members injector for the launcher activity. Each call writes a service manager into the
 * field declared at every level of the activity's class chain: the action-bar base first, then the
 * evented base, then the launcher itself. Each value comes from its own provider.
 */
package com.alsalia.mcr_kk_driver.view.activities;

import com.alsalia.mcr_kk_driver.services.KidskabServiceManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LauncherActivity_MembersInjector implements MembersInjector<LauncherActivity> {
    /**
     * One provider per injected field, used in the same order as the three assignments in
     * injectMembers.
     */
    private final Provider<KidskabServiceManager> kidskabServiceManagerProvider;
    private final Provider<KidskabServiceManager> kidskabServiceManagerProvider2;
    private final Provider<KidskabServiceManager> kidskabServiceManagerProvider3;

    public LauncherActivity_MembersInjector(Provider<KidskabServiceManager> kidskabServiceManagerProvider, Provider<KidskabServiceManager> kidskabServiceManagerProvider2, Provider<KidskabServiceManager> kidskabServiceManagerProvider3) {
        this.kidskabServiceManagerProvider = kidskabServiceManagerProvider;
        this.kidskabServiceManagerProvider2 = kidskabServiceManagerProvider2;
        this.kidskabServiceManagerProvider3 = kidskabServiceManagerProvider3;
    }

    /**
     * Factory used in place of the constructor; it only wraps the three providers.
     */
    public static MembersInjector<LauncherActivity> create(Provider<KidskabServiceManager> kidskabServiceManagerProvider, Provider<KidskabServiceManager> kidskabServiceManagerProvider2, Provider<KidskabServiceManager> kidskabServiceManagerProvider3) {
        return new LauncherActivity_MembersInjector(kidskabServiceManagerProvider, kidskabServiceManagerProvider2, kidskabServiceManagerProvider3);
    }

    /**
     * Each provider's get is called once per injection, and superclass fields are filled before
     * the subclass field.
     */
    @Override
    public void injectMembers(LauncherActivity instance) {
        ActionBarBaseActivity_MembersInjector.injectKidskabServiceManager(instance, this.kidskabServiceManagerProvider.get());
        EventedBaseActivity_MembersInjector.injectKidskabServiceManager(instance, this.kidskabServiceManagerProvider2.get());
        injectKidskabServiceManager(instance, this.kidskabServiceManagerProvider3.get());
    }

    /**
     * Static so it can be called without an injector instance, the same way the parent classes'
     * counterparts are called above.
     */
    public static void injectKidskabServiceManager(LauncherActivity instance, KidskabServiceManager kidskabServiceManager) {
        instance.kidskabServiceManager = kidskabServiceManager;
    }
}
