package no.dravanor.loyaltyapp.components.pusher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import no.dravanor.loyaltyapp.components.notificationcenter.NotificationCenterActivity;
import no.dravanor.loyaltyapp.components.notificationcenter.NotificationTestApp;
import no.dravanor.loyaltyapp.components.notificationcenter.StandInBackend;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/** J25 a tapped push notification opens the screen its link names; a link without a screen goes to the browser. */
@RunWith(RobolectricTestRunner.class)
@Config(application = NotificationTestApp.class)
public class PushHandlingActivityTest {

    @Rule
    public final StandInBackend backend = new StandInBackend();

    private static ShadowActivity open(String uri) {
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("pusher", 0).edit().putString("token", "fcm-token-1").commit();
        Intent tap = new Intent(app, PushHandlingActivity.class).putExtra("IS_FOREGROUND", true)
                .putExtra("message_id", "m-1").putExtra("uri", uri);
        PushHandlingActivity activity = Robolectric.buildActivity(PushHandlingActivity.class, tap).create().get();
        assertTrue(activity.isFinishing());
        return shadowOf(activity);
    }

    @Test
    public void pushLinkOpensItsScreenAndTheOpeningIsTracked() {
        ShadowActivity activity = open("https://go.example/demo-club/messages");
        Intent next = activity.getNextStartedActivity();
        assertEquals(NotificationCenterActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(Uri.parse("https://go.example/demo-club/messages"), next.getData());
        assertTrue(NotificationTestApp.events.contains("push:opened {message_id=m-1, token=fcm-token-1}"));
    }

    @Test
    public void linkWithoutAScreenOpensTheAppAndTheBrowser() {
        ShadowActivity activity = open("https://mall.example/news/late-opening");
        Intent browser = activity.getNextStartedActivity();
        if (browser.hasCategory(Intent.CATEGORY_LAUNCHER)) { // the app's launch screen first, where the package has one
            browser = activity.getNextStartedActivity();
        }
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(Uri.parse("https://mall.example/news/late-opening"), browser.getData());
    }
}
