package com.alsalia.mcr_kk_driver.utilities;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Singleton over the app's shared preferences. The application sets its context once at start
 * (KidskabApplication), and every screen and service reads and stores its values through here.
 */
public class KidskabSharedPreferenceManager {

    private static final String PREFERENCES_NAME = "kidskab_preferences";

    private static KidskabSharedPreferenceManager instance;

    private Context applicationContext;

    private KidskabPreferences preferences;

    private KidskabSharedPreferenceManager() {
    }

    public static synchronized KidskabSharedPreferenceManager getInstance() {
        if (instance == null) {
            instance = new KidskabSharedPreferenceManager();
        }
        return instance;
    }

    public void setApplicationContext(Context applicationContext) {
        this.applicationContext = applicationContext;
        this.preferences = null;
    }

    public Context getApplicationContext() {
        return applicationContext;
    }

    public synchronized KidskabPreferences getSharedPreferences() {
        if (preferences == null) {
            preferences = new KidskabPreferences(
                    applicationContext.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE));
        }
        return preferences;
    }

    /**
     * Typed access to the stored values. A value absent from the store reads as null, false or 0.
     */
    public static class KidskabPreferences {

        private final SharedPreferences sharedPreferences;

        KidskabPreferences(SharedPreferences sharedPreferences) {
            this.sharedPreferences = sharedPreferences;
        }

        public void storeString(String key, String value) {
            sharedPreferences.edit().putString(key, value).apply();
        }

        public void storeBoolean(String key, boolean value) {
            sharedPreferences.edit().putBoolean(key, value).apply();
        }

        public void storeLong(String key, long value) {
            sharedPreferences.edit().putLong(key, value).apply();
        }

        public String getString(String key) {
            return sharedPreferences.getString(key, null);
        }

        public boolean getBoolean(String key) {
            return sharedPreferences.getBoolean(key, false);
        }

        public long getLong(String key) {
            return sharedPreferences.getLong(key, 0);
        }

        public void clearSharedPreferences() {
            sharedPreferences.edit().clear().apply();
        }
    }
}
