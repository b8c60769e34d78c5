/*
 * Turns incoming Firebase messages into shown notifications and forwards new push tokens to the
 * session manager. onCreate must run first: it obtains the pusher component, has it fill the
 * config, session and manager fields, and registers the notification channel. For each message
 * with a notification payload, a notification is built and shown only while the session is logged
 * in, with a tap intent aimed at PushHandlingActivity. Every message, shown or not, then sets a
 * "new notifications" flag in shared preferences.
 */
package no.dravanor.loyaltyapp.components.pusher;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

import com.zenronix.loyaltyapp.app.R;

import no.dravanor.loyaltyapp.components.pusher.di.PusherComponent;
import no.dravanor.loyaltyapp.components.pusher.di.PusherComponentProvider;

/**
 * Service used to process incoming push notifications from Firebase Messaging.
 */
public final class NotificationService extends FirebaseMessagingService {

    /**
     * Kept after injectComponent so the same component instance that filled the fields below stays
     * referenced by the service.
     */
    private PusherComponent component;

    /**
     * Set by NotificationService_MembersInjector during injectComponent; null until onCreate has
     * run.
     */
    public PusherConfig config;

    public PusherSession pusherSession;

    public PusherManager sessionManager;

    /**
     * The same id is used to create the channel and to build each notification, so on API 26+
     * notifications land in the channel registered in onCreate.
     */
    private static final String NOTIFICATION_CHANNEL_ID = "PUSHER_CHANNEL_ID";

    public PusherManager getSessionManager() {
        return sessionManager;
    }

    /**
     * Must run before any message or token callback, because onMessageReceived and onNewToken read
     * the fields that injectService assigns.
     */
    private void injectComponent() {
        component = PusherComponentProvider.INSTANCE.getComponent(getApplication());
        component.injectService(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        injectComponent();
        createNotificationChannel();
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Data-only messages have no notification payload, so nothing is shown for them, but they
        // still reach markNewNotifications below.
        final RemoteMessage.Notification notification = remoteMessage.getNotification();
        if (notification != null) {
            timber.log.Timber.d(kotlin.text.StringsKt.trimIndent("\n                    Notification received with:\n                    ClickAction: " + notification.getClickAction() + "\n                    Data: " + notification.getBody() + "\n                    ImageUrl: " + notification.getImageUrl() + "\n                "));

            // Logged-out users get no visible notification, yet the new-notification flag is still
            // set.
            if (getPusherSession().isLoggedIn()) {
                NotificationBuilder notificationBuilder = new NotificationBuilder(NOTIFICATION_CHANNEL_ID);
                String text = notification.getBody();
                // The builder is given an empty string instead of null when the payload has no
                // body; the title gets the same treatment below.
                if (text == null) text = "";
                notificationBuilder.setAlertText(text);
                String title = notification.getTitle();
                if (title == null) title = "";
                notificationBuilder.setTitle(title);
                notificationBuilder.setLargeIcon(R.drawable.ic_notification, getNotificationIcon());
                notificationBuilder.setOpenIntent(createClickIntent(remoteMessage));
                notificationBuilder.setColor(R.color.notification_color);
                notificationBuilder.setImageUri(notification.getImageUrl());
                notificationBuilder.show(this);
            }
        }

        // Runs for every received message, whatever the payload or login state.
        markNewNotifications();
    }

    @Override
    public void onNewToken(String token) {
        getSessionManager().updateToken(token);
    }

    /**
     * Called on every service creation; recreating a channel with an existing id keeps the
     * channel's current importance.
     */
    private void createNotificationChannel() {
        // Create the NotificationChannel, but only on API 26+
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }

        NotificationManager notificationManager = (NotificationManager) getSystemService(NotificationManager.class);

        if (notificationManager == null) {
            timber.log.Timber.d("Creating notification channel failed");
            return;
        }

        NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, getString(R.string.notification_channel_name), NotificationManager.IMPORTANCE_HIGH);

        timber.log.Timber.d("Notification channel created");

        notificationManager.createNotificationChannel(notificationChannel);
    }

    /**
     * A configured id below zero, such as the -1 PusherConfig uses by default, is never decoded.
     * If the id is decoded but decodeResource returns null, the built-in ic_notification is used
     * instead.
     */
    private Bitmap getNotificationIcon() {
        Bitmap largeIcon = null;

        Integer largeIconResId = getConfig().getLargeIconResId();
        if (!(largeIconResId.intValue() < 0)) {
            largeIcon = BitmapFactory.decodeResource(getResources(), largeIconResId.intValue());
        }

        return largeIcon != null ? largeIcon : BitmapFactory.decodeResource(getResources(), R.drawable.ic_notification);
    }

    /**
     * Copies the routing keys that PushHandlingActivity reads. "message_id" is always put, even
     * when it is null. "uri" and "push_data" are put only when present in the data map.
     */
    private Intent createClickIntent(RemoteMessage message) {
        Map<String, String> data = message.getData();

        timber.log.Timber.d("RemoteMessage data is " + data);

        Intent intent = new Intent(this, PushHandlingActivity.class);
        // Set to true here, so PushHandlingActivity's app-open tracking runs only for intents that
        // lack this extra or set it false.
        intent.putExtra("IS_FOREGROUND", true);
        String messageId = data.get("message_id");
        intent.putExtra("message_id", messageId);
        if (data.containsKey("uri")) {
            intent.putExtra("uri", data.get("uri"));
        }
        if (data.containsKey("push_data")) {
            intent.putExtra("push_data", data.get("push_data"));
        }
        // NEW_TASK is required to start an activity from a non-activity context. CLEAR_TASK makes
        // the push handler start a fresh task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        return intent;
    }

    /**
     * apply() writes asynchronously, so a reader of "pref_notification_center" may briefly see the
     * old value.
     */
    private void markNewNotifications() {
        SharedPreferences.Editor editor = getSharedPreferences("pref_notification_center", Context.MODE_PRIVATE).edit();
        editor.putBoolean("has_new_notifications", true);
        editor.apply();
    }

    public final PusherConfig getConfig() {
        return this.config;
    }

    public final PusherSession getPusherSession() {
        return this.pusherSession;
    }
}
