package no.dravanor.loyaltyapp.components.pusher;

import static no.dravanor.loyaltyapp.components.identity.IdentityTesting.logIn;
import static no.dravanor.loyaltyapp.components.identity.IdentityTesting.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.messaging.FirebaseMessagingService;

import java.util.List;

import loyaltybackend.StubBackend;
import no.dravanor.loyaltyapp.components.identity.IdentityManager;
import no.dravanor.loyaltyapp.components.notificationcenter.NotificationTestApp;
import no.dravanor.loyaltyapp.components.notificationcenter.StandInBackend;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.robolectric.Shadows.shadowOf;

/** J24 the device's push token is registered for the member; a push message is shown and opens PushHandlingActivity. */
@RunWith(RobolectricTestRunner.class)
@Config(application = NotificationTestApp.class)
public class PushNotificationTest {

    @Rule
    public final StandInBackend backend = new StandInBackend();

    static void handToService(Intent intent) {
        Robolectric.buildService(NotificationService.class, intent).create().startCommand(0, 1);
    }

    static Intent newToken(String token) {
        return new Intent(FirebaseMessagingService.ACTION_NEW_TOKEN).putExtra(FirebaseMessagingService.EXTRA_TOKEN, token);
    }

    @Test
    public void newTokenIsRegisteredForTheMemberAndAMessageIsShown() throws Exception {
        IdentityManager identity = logIn("anna@demo.example", "anna-secret");
        Application app = RuntimeEnvironment.getApplication();
        Pusher.instance.initialize(app);
        Pusher.instance.startReceivingNotifications(identity.getSession());

        handToService(newToken("fcm-token-1"));
        waitFor(() -> !NotificationTestApp.backend.getPushTokens().isEmpty());
        StubBackend.PushToken registered = NotificationTestApp.backend.getPushTokens().get(0);
        assertEquals("fcm-token-1", registered.getToken());
        assertEquals(identity.getVersion(), registered.getMemberId());
        assertEquals("demo-project", registered.getFirebaseProjectSlug());
        assertEquals(app.getSharedPreferences("pusher", Context.MODE_PRIVATE).getString("app_installation_id", null),
                registered.getAppInstallationId());

        handToService(new Intent(FirebaseMessagingService.ACTION_MESSAGE)
                .putExtra("gcm.notification.title", "Late opening").putExtra("gcm.notification.body", "Open until 22")
                .putExtra("message_id", "m-2").putExtra("uri", "https://go.example/demo-club/messages"));
        List<Notification> shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals("Late opening", shown.get(0).extras.getString(Notification.EXTRA_TITLE));
        Intent tap = shadowOf(shown.get(0).contentIntent).getSavedIntent();
        assertEquals(PushHandlingActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals("https://go.example/demo-club/messages", tap.getStringExtra("uri"));
        assertEquals("m-2", tap.getStringExtra("message_id"));
        assertTrue(app.getSharedPreferences("pref_notification_center", 0).getBoolean("has_new_notifications", false));
    }

    @Test
    public void withoutAMemberSessionAMessageIsOnlyMarkedAsNew() {
        Application app = RuntimeEnvironment.getApplication();
        handToService(new Intent(FirebaseMessagingService.ACTION_MESSAGE).putExtra("gcm.notification.body", "Hello"));
        assertTrue(shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().isEmpty());
        assertTrue(app.getSharedPreferences("pref_notification_center", 0).getBoolean("has_new_notifications", false));
    }
}
