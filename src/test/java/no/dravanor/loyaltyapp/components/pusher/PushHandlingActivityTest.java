/*
 * Robolectric tests that start PushHandlingActivity with a tap intent carrying a message id and a
 * link, wait for it to finish, and then read the intents it started. open() first stores a push
 * token in the "pusher" preferences, so the tracked opening can be checked against it. tracked()
 * reads the tracker's SQLite events table directly and turns each row into a comparable string. A
 * class-wide AppBackend rule covers every test, and process state is cleared after each test.
 */
package no.dravanor.loyaltyapp.components.pusher;

import static com.zenronix.loyaltyapp.app.ShellTesting.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import com.zenronix.loyaltyapp.app.ShellTesting;

import no.dravanor.loyaltyapp.components.notificationcenter.NotificationCenterActivity;
import no.dravanor.loyaltyapp.components.notificationcenter.AppBackend;
import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** a tapped push notification opens the screen its link names; a link without a screen goes to the browser. */
@RunWith(RobolectricTestRunner.class)
public class PushHandlingActivityTest {

    /**
     * Class rules must be static; JUnit wraps the whole class with this rule once, not once per
     * test.
     */
    @ClassRule
    public static final AppBackend backend = new AppBackend();

    @After
    public void forgetProcessState() {
        // Runs after every test, so state one test leaves in the process does not reach the next.
        ShellTesting.forgetProcessState();
    }

    private static ShadowActivity open(String uri) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        // commit() writes synchronously, so the token is stored before the activity is built;
        // "fcm-token-1" is the token the first test expects in the tracked event.
        app.getSharedPreferences("pusher", 0).edit().putString("token", "fcm-token-1").commit();
        // message_id and uri are the same extras that PushNotificationTest finds on a shown
        // notification's tap intent, so this intent stands for a real tap.
        Intent tap = new Intent(app, PushHandlingActivity.class).putExtra("IS_FOREGROUND", true)
                .putExtra("message_id", "m-1").putExtra("uri", uri);
        // Only onCreate is driven; the test then relies on the activity finishing by itself.
        PushHandlingActivity activity = Robolectric.buildActivity(PushHandlingActivity.class, tap).create().get();
        waitFor(activity::isFinishing); // App's link processor works off the main thread
        // The shadow hands back started intents in order, one per getNextStartedActivity call.
        return shadowOf(activity);
    }

    /** The given events App's DMP tracker holds for upload (its store, dmp_db.db), by their message and token. */
    private static List<String> tracked(String type) {
        List<String> found = new ArrayList<>();
        // Opened read-only so the check never writes to the tracker's store; the finally block
        // closes it even when the query or JSON parsing throws.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(RuntimeEnvironment.getApplication().getDatabasePath("dmp_db.db")
                .getPath(), null, SQLiteDatabase.OPEN_READONLY);
        // The type is bound as a query argument; try-with-resources closes the cursor before the
        // database is closed.
        try (Cursor events = db.rawQuery("SELECT properties FROM events WHERE type = ?", new String[] {type})) {
            while (events.moveToNext()) {
                // If a row lacks message_id or token, Gson's get returns null and the next call
                // throws, failing the test; properties {"message_id":"m-1","token":"fcm-token-1"}
                // become "{message_id=m-1, token=fcm-token-1}".
                JsonObject properties = JsonParser.parseString(events.getString(0)).getAsJsonObject();
                found.add("{message_id=" + properties.get("message_id").getAsString() + ", token="
                        + properties.get("token").getAsString() + "}");
            }
        } finally {
            db.close();
        }
        return found;
    }

    @Test
    public void pushLinkOpensItsScreenAndTheOpeningIsTracked() throws Exception {
        ShadowActivity activity = open("https://portal.example/app/messages");
        // The messages link is routed to NotificationCenterActivity, and the full link is passed
        // on as the intent's data.
        Intent next = activity.getNextStartedActivity();
        assertEquals(NotificationCenterActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(Uri.parse("https://portal.example/app/messages"), next.getData());
        // The tracking write can land after the activity has finished, so the event is polled for
        // instead of being asserted once.
        waitFor(() -> tracked("push:opened").contains("{message_id=m-1, token=fcm-token-1}"));
    }

    @Test
    public void linkWithoutAScreenOpensTheAppAndTheBrowser() throws Exception {
        ShadowActivity activity = open("https://mall.example/news/late-opening");
        Intent browser = activity.getNextStartedActivity();
        if (browser.hasCategory(Intent.CATEGORY_LAUNCHER)) { // the app's launch screen first, where the package has one
            browser = activity.getNextStartedActivity();
        }
        // The browser is reached through a plain ACTION_VIEW intent whose data is the unchanged
        // link.
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(Uri.parse("https://mall.example/news/late-opening"), browser.getData());
    }
}
