package no.dravanor.loyaltyapp.components.notificationcenter;

import static com.zenronix.loyaltyapp.app.ShellTesting.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.ListView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.zenronix.loyaltyapp.app.HomeWebActivity;
import com.zenronix.loyaltyapp.app.R;
import com.zenronix.loyaltyapp.app.ShellTesting;

import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** a screen coming to the front checks for messages newer than the last look and marks them as new in App's menu. */
@RunWith(RobolectricTestRunner.class)
public class NotificationsLifecycleTrackerTest {

    @ClassRule
    public static final AppBackend backend = new AppBackend();

    @After
    public void forgetProcessState() {
        ShellTesting.forgetProcessState();
    }
    /**
     * The same preferences file the notification centre and App's tracker write.
     */
    private SharedPreferences prefs;

    @Before
    public void setUp() throws Exception {
        ShellTesting.logIn(AppBackend.backend, "anna@demo.example", "anna-secret");
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences("pref_notification_center", 0);
    }

    /**
     * Seeds the time of the last look, then brings home to the front. Waiting until the stored
     * time moves past the seed shows the tracker's check has finished, so the assertions that
     * follow do not race it.
     */
    private ActivityController<HomeWebActivity> resumeAScreenAfterLookingAt(String lastUpdate) throws Exception {
        long last = Instant.parse(lastUpdate).toEpochMilli();
        // commit, not apply, so the seeded value is stored before the activity starts and reads
        // it.
        prefs.edit().putLong("last_notifications_update", last).commit();
        ActivityController<HomeWebActivity> home = Robolectric.buildActivity(HomeWebActivity.class).setup();
        waitFor(() -> prefs.getLong("last_notifications_update", 0) > last);
        return home;
    }

    /** App's menu titles, the drawer opened from the toolbar as a member does (Robolectric draws no frames: the last is drawn here). */
    private static List<String> menu(HomeWebActivity home, boolean open) {
        if (open) {
            DrawerLayout drawer = home.findViewById(R.id.shell_drawer);
            shadowOf(home).clickMenuItem(android.R.id.home);
            // The drawer animation runs on the main looper. A second of looper time runs it, and
            // computeScroll applies the final position.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            drawer.computeScroll();
            ShadowLooper.idleMainLooper();
            assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        }
        ListView menu = home.findViewById(R.id.shell_menu);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < menu.getAdapter().getCount(); i++) titles.add(String.valueOf(menu.getAdapter().getItem(i)));
        return titles;
    }

    @Test
    public void aNewerMessageIsMarkedAsNewInTheMenuTillTheCentreIsOpened() throws Exception {
        // The seed lies before at least one of this member's messages, so the check finds a newer
        // one.
        ActivityController<HomeWebActivity> screen = resumeAScreenAfterLookingAt("2024-06-20T00:00:00Z");
        HomeWebActivity home = screen.get();
        waitFor(() -> prefs.getBoolean("has_new_notifications", false));
        String messages = home.getString(R.string.shell_nav_notifications);
        List<String> titles = menu(home, true);
        // The marked entry is shell_nav_new formatted around the plain title.
        int marked = titles.indexOf(home.getString(R.string.shell_nav_new, messages));
        // On failure, the message shows all titles.
        assertTrue(titles.toString(), marked >= 0);

        ListView menu = home.findViewById(R.id.shell_menu);
        // The same value is passed as position and id.
        menu.performItemClick(null, marked, marked);
        Intent centre = shadowOf(home).getNextStartedActivity();
        assertEquals(NotificationCenterActivity.class.getName(), centre.getComponent().getClassName());
        // Pausing, opening the centre, then resuming mirrors leaving home for the centre and
        // coming back. Opening the centre clears the mark.
        screen.pause();
        Robolectric.buildActivity(NotificationCenterActivity.class, centre).setup();
        screen.resume(); // back on home, the mark is gone
        assertTrue(menu(home, false).contains(messages));
    }

    @Test
    public void nothingIsMarkedWhenNoMessageIsNewer() throws Exception {
        // The seed lies after every message, so nothing is newer.
        HomeWebActivity home = resumeAScreenAfterLookingAt("2024-08-01T00:00:00Z").get();
        // No wait is needed here: the helper already waited for the check to finish.
        assertFalse(prefs.getBoolean("has_new_notifications", false));
        assertTrue(menu(home, true).contains(home.getString(R.string.shell_nav_notifications)));
    }
}
