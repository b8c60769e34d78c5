package no.dravanor.loyaltyapp.components.notificationcenter;

import static com.zenronix.loyaltyapp.app.ShellTesting.waitFor;
import static org.junit.Assert.assertFalse;

import android.content.SharedPreferences;

import androidx.appcompat.app.AppCompatActivity;

import com.zenronix.loyaltyapp.app.ShellTesting;

import java.time.Instant;

import org.junit.After;
import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J28 a screen coming to the front checks for messages newer than the last look and marks them as new. */
@RunWith(RobolectricTestRunner.class)
public class NotificationsLifecycleTrackerTest {

    @ClassRule
    public static final AppBackend backend = new AppBackend();

    @After
    public void forgetProcessState() {
        ShellTesting.forgetProcessState();
    }
    private SharedPreferences prefs;

    @Before
    public void setUp() throws Exception {
        ShellTesting.logIn(AppBackend.backend, "anna@demo.example", "anna-secret");
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences("pref_notification_center", 0);
    }

    private void resumeAScreenAfterLookingAt(String lastUpdate) throws Exception {
        long last = Instant.parse(lastUpdate).toEpochMilli();
        prefs.edit().putLong("last_notifications_update", last).commit();
        Robolectric.buildActivity(AppCompatActivity.class).setup();
        waitFor(() -> prefs.getLong("last_notifications_update", 0) > last);
    }

    @Test
    public void aNewerMessageIsMarkedAsNew() throws Exception {
        resumeAScreenAfterLookingAt("2024-06-20T00:00:00Z");
        waitFor(() -> prefs.getBoolean("has_new_notifications", false));
    }

    @Test
    public void nothingIsMarkedWhenNoMessageIsNewer() throws Exception {
        resumeAScreenAfterLookingAt("2024-08-01T00:00:00Z");
        assertFalse(prefs.getBoolean("has_new_notifications", false));
    }
}
