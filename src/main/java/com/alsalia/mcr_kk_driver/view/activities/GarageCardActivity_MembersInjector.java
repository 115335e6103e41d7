/*
 * Sets the KidskabServiceManager fields that GarageCardActivity inherits and the one it declares,
 * each from its own provider. create wraps three providers in a new injector. injectMembers then
 * calls get on each provider in turn and passes the results to the ActionBarBaseActivity setter,
 * the EventedBaseActionBarActivity setter and the local static setter, in that order. Whether the
 * three values are the same object depends on how the providers are scoped.
 */
package com.alsalia.mcr_kk_driver.view.activities;

import com.alsalia.mcr_kk_driver.services.KidskabServiceManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects the {@link KidskabServiceManager} fields of {@link GarageCardActivity} and of its base activities.
 *
 * @see GarageCardActivity
 */
public final class GarageCardActivity_MembersInjector implements MembersInjector<GarageCardActivity> {
    /**
     * Supplies the ActionBarBaseActivity field; the second provider supplies the
     * EventedBaseActionBarActivity field, and the third supplies this activity's own field.
     */
    private final Provider<KidskabServiceManager> kidskabServiceManagerProvider;
    private final Provider<KidskabServiceManager> kidskabServiceManagerProvider2;
    private final Provider<KidskabServiceManager> kidskabServiceManagerProvider3;

    public GarageCardActivity_MembersInjector(Provider<KidskabServiceManager> kidskabServiceManagerProvider, Provider<KidskabServiceManager> kidskabServiceManagerProvider2, Provider<KidskabServiceManager> kidskabServiceManagerProvider3) {
        this.kidskabServiceManagerProvider = kidskabServiceManagerProvider;
        this.kidskabServiceManagerProvider2 = kidskabServiceManagerProvider2;
        this.kidskabServiceManagerProvider3 = kidskabServiceManagerProvider3;
    }

    public static MembersInjector<GarageCardActivity> create(Provider<KidskabServiceManager> kidskabServiceManagerProvider, Provider<KidskabServiceManager> kidskabServiceManagerProvider2, Provider<KidskabServiceManager> kidskabServiceManagerProvider3) {
        return new GarageCardActivity_MembersInjector(kidskabServiceManagerProvider, kidskabServiceManagerProvider2, kidskabServiceManagerProvider3);
    }

    @Override // dagger.MembersInjector
    public void injectMembers(GarageCardActivity garageCardActivity) {
        // Base-class fields are filled before the subclass field, and each provider's get is
        // called once per injection.
        ActionBarBaseActivity_MembersInjector.injectKidskabServiceManager(garageCardActivity, this.kidskabServiceManagerProvider.get());
        EventedBaseActionBarActivity_MembersInjector.injectKidskabServiceManager(garageCardActivity, this.kidskabServiceManagerProvider2.get());
        injectKidskabServiceManager(garageCardActivity, this.kidskabServiceManagerProvider3.get());
    }

    /**
     * Writes the package-visible field directly with no null check, so a null argument leaves the
     * field null.
     */
    public static void injectKidskabServiceManager(GarageCardActivity garageCardActivity, KidskabServiceManager kidskabServiceManager) {
        garageCardActivity.kidskabServiceManager = kidskabServiceManager;
    }
}
