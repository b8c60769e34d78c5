/*
 * Robolectric tests of NotificationService: intents are handed to the service in the form Firebase
 * messaging delivers them. The results are checked in three places: the push tokens AppBackend has
 * recorded, the notifications held by the shadow NotificationManager, and the
 * "pref_notification_center" preferences. The first test logs in and runs the post-authentication
 * operation before any token arrives, then sends a token and two messages. The second test sends
 * one message with no session. The static helpers are package-visible so other tests can build the
 * same intents.
 */
package no.dravanor.loyaltyapp.components.pusher;

import static com.zenronix.loyaltyapp.app.ShellTesting.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.zenronix.loyaltyapp.app.ShellTesting;

import java.util.List;

import loyaltybackend.StubBackend;
import no.dravanor.loyaltyapp.components.identity.IdentityManager;
import no.dravanor.loyaltyapp.components.notificationcenter.AppBackend;
import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/** the device's push token is registered for the member; a push message is shown and opens PushHandlingActivity. */
@RunWith(RobolectricTestRunner.class)
public class PushNotificationTest {

    @ClassRule
    public static final AppBackend backend = new AppBackend();

    @After
    public void forgetProcessState() {
        ShellTesting.forgetProcessState();
    }

    static void handToService(Intent intent) {
        // Each call builds a new service instance, runs onCreate, and then runs one onStartCommand
        // with flags 0 and start id 1.
        Robolectric.buildService(NotificationService.class, intent).create().startCommand(0, 1);
    }

    static Intent newToken(String token) {
        // Builds the token-refresh intent from the Firebase service's own action and extra
        // constants.
        return new Intent(FirebaseMessagingService.ACTION_NEW_TOKEN).putExtra(FirebaseMessagingService.EXTRA_TOKEN, token);
    }

    @Test
    public void newTokenIsRegisteredForTheMemberAndAMessageIsShown() throws Exception {
        // The returned IdentityManager supplies the member id that the registered token must
        // carry.
        IdentityManager identity = ShellTesting.logIn(AppBackend.backend, "anna@demo.example", "anna-secret");
        Application app = RuntimeEnvironment.getApplication();
        // what App does after a log-in: the member's push notifications start
        ShellTesting.app().appComponent().getAuthManager().getPostAuthenticationOperation().accept(identity.getSession());

        handToService(newToken("fcm-token-1"));
        // Registration reaches the backend off the test thread, so the token list is polled until
        // it has an entry before the first one is read.
        waitFor(() -> !AppBackend.backend.getPushTokens().isEmpty());
        StubBackend.PushToken registered = AppBackend.backend.getPushTokens().get(0);
        assertEquals("fcm-token-1", registered.getToken());
        assertEquals(identity.getMemberId(), registered.getMemberId());
        assertEquals("demo-mall", registered.getFirebaseProjectSlug());
        // The installation id kept in the "pusher" preferences must be the one sent with the
        // token; the null default only matches if the backend also holds none.
        assertEquals(app.getSharedPreferences("pusher", Context.MODE_PRIVATE).getString("app_installation_id", null),
                registered.getAppInstallationId());

        // The gcm.notification keys give the shown title and body; message_id and uri are data
        // that must end up on the tap intent.
        handToService(new Intent(FirebaseMessagingService.ACTION_MESSAGE)
                .putExtra("gcm.notification.title", "Late opening").putExtra("gcm.notification.body", "Open until 22")
                .putExtra("message_id", "m-2").putExtra("uri", "https://portal.example/app/messages"));
        // A second message with its own id and link lets the loop below tell the two notifications
        // apart.
        handToService(new Intent(FirebaseMessagingService.ACTION_MESSAGE)
                .putExtra("gcm.notification.title", "Parking update").putExtra("gcm.notification.body", "New gates")
                .putExtra("message_id", "m-3").putExtra("uri", "https://portal.example/app/parking"));
        List<Notification> shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getAllNotifications();
        // Two entries means the second notification did not replace the first.
        assertEquals(2, shown.size());
        // each notification opens its own message, whichever was shown last
        for (Notification notification : shown) {
            // The title selects the expectation: "Late opening" pairs with m-2 and the messages
            // link, any other title pairs with m-3 and the parking link.
            boolean late = "Late opening".equals(notification.extras.getString(Notification.EXTRA_TITLE));
            // getSavedIntent reads the intent stored inside the notification's PendingIntent.
            Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
            assertEquals(PushHandlingActivity.class.getName(), tap.getComponent().getClassName());
            assertEquals(late ? "https://portal.example/app/messages" : "https://portal.example/app/parking", tap.getStringExtra("uri"));
            assertEquals(late ? "m-2" : "m-3", tap.getStringExtra("message_id"));
        }
        // Received messages also flag the notification center as having something new.
        assertTrue(app.getSharedPreferences("pref_notification_center", 0).getBoolean("has_new_notifications", false));
    }

    @Test
    public void withoutAMemberSessionAMessageIsOnlyMarkedAsNew() {
        Application app = RuntimeEnvironment.getApplication();
        // This message has only a body: no title, id or link, and no member is logged in.
        handToService(new Intent(FirebaseMessagingService.ACTION_MESSAGE).putExtra("gcm.notification.body", "Hello"));
        assertTrue(shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().isEmpty());
        assertTrue(app.getSharedPreferences("pref_notification_center", 0).getBoolean("has_new_notifications", false));
    }
}
