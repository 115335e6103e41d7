/*
 * Application subclass that builds the single Dagger component at process start and exposes it,
 * and itself, to any code holding a Context.
 */
package com.alsalia.mcr_kk_driver.view.context;

import android.app.Application;
import android.content.Context;

import com.alsalia.mcr_kk_driver.utilities.KidskabSharedPreferenceManager;

public class KidskabApplication extends Application {

    private KidsKabApplicationComponent kidsKabApplicationComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        setUpGraph();
        KidskabSharedPreferenceManager.getInstance().setApplicationContext(getApplicationContext());

    }

    private void setUpGraph() {
        kidsKabApplicationComponent = DaggerKidsKabApplicationComponent.builder()
                .kidskabModule(new KidskabModule(this))
                .build();
    }

    /**
     * Reads the component from the context's application object rather than from this instance;
     * the cast throws ClassCastException if that object isn't a KidskabApplication.
     */
    public KidsKabApplicationComponent applicationComponent(Context context) {
        KidskabApplication myApplication = (KidskabApplication) context.getApplicationContext();
        return myApplication.kidsKabApplicationComponent;
    }

    public static KidskabApplication get(Context context) {
        return (KidskabApplication) context.getApplicationContext();
    }




}
