/*
 * Fetches the device's push token, keeps it in shared preferences and subscribes the device to the
 * friendly_engage topic.
 */
package com.alsalia.mcr_kk_driver.view.notifications;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.google.firebase.messaging.FirebaseMessaging;
import com.alsalia.mcr_kk_driver.utilities.KidskabSharedPreferenceManager;

public class MyInstanceIDListenerService {

    private static final String TAG = "MyFirebaseIIDService";

    private static final String FRIENDLY_ENGAGE_TOPIC = "friendly_engage";

    /**
     * Fetches the current InstanceID token, stores it as not yet saved and subscribes to the topic.
     */
    public void onTokenRefresh(Activity activity) {
        // Get updated InstanceID token.
        FirebaseInstanceId.getInstance().getInstanceId()
                .addOnSuccessListener(activity, new OnSuccessListener<InstanceIdResult>() {
                    // The listener is bound to the given activity, so if that activity stops
                    // before the token arrives, the callback is dropped and nothing is stored or
                    // subscribed.
                    @Override
                    public void onSuccess(InstanceIdResult instanceIdResult) {
                        String refreshedToken = instanceIdResult.getToken();
                        Log.e(TAG, "FCM Token received");
                        KidskabSharedPreferenceManager.getInstance().getSharedPreferences().storeString("FCM_TOKEN", refreshedToken);
                        // This runs on every fetch, even when the token is unchanged, so after
                        // each fetch the stored token is marked as not saved.
                        KidskabSharedPreferenceManager.getInstance().getSharedPreferences().storeBoolean("IS_TOKEN_SAVED", false);
                        FirebaseMessaging.getInstance().subscribeToTopic(FRIENDLY_ENGAGE_TOPIC);
                    }
                });
    }
}
