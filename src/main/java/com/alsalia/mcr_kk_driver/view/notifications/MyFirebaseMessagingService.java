/*
 * Turns incoming push messages into system notifications and re-broadcasts them inside the app.
 * onMessageReceived hands only messages with a non-empty notification body to displayNotification.
 * displayNotification picks the activity to open from the action_type and action_id data entries,
 * wraps it in a one-shot pending intent, makes sure the channel exists and posts the notification.
 * Each notification takes a fresh id from NotificationID, used as both the notification id and the
 * pending-intent request code. The same text and data then go out on the default EventBus as a
 * NotificationMessagePopupEvent.
 */
package com.alsalia.mcr_kk_driver.view.notifications;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.alsalia.mcr_kk_driver.R;
import com.alsalia.mcr_kk_driver.view.activities.ChatMessagingActivity;
import com.alsalia.mcr_kk_driver.view.activities.NotificationListActivity;
import com.alsalia.mcr_kk_driver.view.activities.RideRequestDetailActivity;
import com.alsalia.mcr_kk_driver.view.activities.RideSummaryActivity;
import com.alsalia.mcr_kk_driver.view.events.NotificationMessagePopupEvent;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.greenrobot.eventbus.EventBus;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "MyFMService";

    @Override
    public void onMessageReceived(RemoteMessage message) {
        if (message != null) {

            Log.d(TAG, "FCM Data Message: " + message.getData());

            // Data-only messages, or ones whose body is null or empty, are only logged above and
            // produce neither a notification nor an event.
            if ((message.getNotification() != null) && (message.getNotification().getBody() != null)
                    && !message.getNotification().getBody().isEmpty()) {
                Log.d(TAG, "FCM Notification Message: " + message.getNotification().getBody());
                displayNotification(message.getNotification().getBody(), message.getData());
            }
        }
    }

    public void displayNotification(String msg, Map<String, String> msgData) {

        Intent notificationIntent = new Intent(this, NotificationListActivity.class);

        // Both keys must be present for any routing; otherwise, or for an unrecognised
        // action_type, a tap opens NotificationListActivity.
        if ((msgData != null) && (msgData.get("action_type") != null) && (msgData.get("action_id") != null)) {
            if (msgData.get("action_type").equals("CONTRACT_DRIVER_RIDE_REQUEST") ||
                    msgData.get("action_type").equals("WITHDRAW_CONTRACT_RIDE") ||
                    msgData.get("action_type").equals("WITHDRAW_CONTRACT_AIRPORT_RIDE") ||
                    msgData.get("action_type").equals("CONTRACT_DRIVER_AIRPORT_RIDE_REQUEST")) {
                notificationIntent = new Intent(this, RideRequestDetailActivity.class);
                // action_id must parse as a long: "42" gives the extra 42L, while a non-numeric
                // value makes Long.valueOf throw NumberFormatException before anything is shown.
                notificationIntent.putExtra("rideRequestId", Long.valueOf(msgData.get("action_id")));
            } else if (msgData.get("action_type").equals("DRIVER_MESSAGE")) {
                notificationIntent = new Intent(this, ChatMessagingActivity.class);
                notificationIntent.putExtra("conversationId", Long.valueOf(msgData.get("action_id")));
            } else if (msgData.get("action_type").equals("BIRTHDAY_NOTIFICATION_TO_DRIVER")) {
                // No extra is added for this type, so action_id is required here but never read.
                notificationIntent = new Intent(this, RideSummaryActivity.class);
            }
        }

        // If the target activity is already in the task, every activity above it is cleared when
        // the notification is tapped.
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The notification's own id is the request code, so a pending intent that is still waiting
        // for an earlier push isn't handed back with that push's extras. FLAG_ONE_SHOT means the
        // intent can be sent only once.
        int notificationId = NotificationID.getID();
        PendingIntent intent = PendingIntent.getActivity(this, notificationId,
                notificationIntent, PendingIntent.FLAG_ONE_SHOT);

        Uri defaultSoundUri = RingtoneManager
                .getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        // Returns null below Android O, where NotificationCompat ignores the channel id; from O on
        // the channel is registered again for every notification, and reusing an existing id keeps
        // the same channel.
        String CHANNEL_ID = createNotificationChannel(MyFirebaseMessagingService.this);
        // Below Android O the sound, defaults and high priority set on this builder decide how the
        // notification alerts.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(MyFirebaseMessagingService.this,
                CHANNEL_ID)
                .setSmallIcon(getNotificationIcon())//a resource for your custom small icon
                .setContentTitle(getResources().getString(R.string.app_name))
                .setContentText(msg.trim())
                .setAutoCancel(true)  //dismisses the notification on click
                .setDefaults(Notification.DEFAULT_ALL)
                .setSound(defaultSoundUri)
                .setColor(getNotificationColor())
                .setContentIntent(intent)
                .setPriority(NotificationCompat.PRIORITY_HIGH);

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        notificationManager.notify(notificationId /* ID of notification */, notificationBuilder.build());

        // msgData is passed through unchanged, whether or not it was used for routing.
        EventBus.getDefault().post(new NotificationMessagePopupEvent(msg, msgData));
    }

    /**
     * Process-wide id counter: the first call returns 1, the next 2, and so on. incrementAndGet
     * keeps the ids distinct across threads, and the count starts again at 1 when the process
     * restarts.
     */
    public static class NotificationID {
        private final static AtomicInteger c = new AtomicInteger(0);
        public static int getID() {
            return c.incrementAndGet();
        }
    }

    private int getNotificationIcon() {
        // Lollipop (API 21) and later get notification_icon; older versions fall back to the
        // launcher icon.
        boolean useWhiteIcon = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP);
        return useWhiteIcon ? R.mipmap.notification_icon : R.mipmap.ic_launcher;
    }

    private int getNotificationColor() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        }
        return getResources().getColor(R.color.colorPrimary);
    }

    private String createNotificationChannel(Context context) {
        // NotificationChannels are required for Notifications on O (API 26) and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The id of the channel.
            String CHANNEL_ID = "Channel_id";
            // The user-visible name of the channel.
            CharSequence name = getResources().getString(R.string.app_name);
            // The user-visible description of the channel.
            String description = getResources().getString(R.string.app_name) + " Alert";
            // On Android O and above this importance, not the builder's PRIORITY_HIGH, decides how
            // intrusive the notification is.
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel mChannel = new NotificationChannel(CHANNEL_ID, name, importance);
            // Configure the notification channel.
            mChannel.setDescription(description);
            mChannel.enableVibration(true);
            NotificationManager mNotificationManager =
                    (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

            // Importance and vibration are fixed once the channel exists, so changing them here
            // has no effect where the channel was already created.
            mNotificationManager.createNotificationChannel(mChannel);

            return CHANNEL_ID;
        }
        return null;
    }
}
