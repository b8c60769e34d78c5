/*
 * Logs a member in against the class-rule backend and opens the notification center. It checks the
 * list it builds: one section header followed by three message rows in order. It also checks that
 * the progress bar is hidden and that the last-update time is saved to preferences. It then taps a
 * row and inspects the details intent the activity starts.
 */
package no.dravanor.loyaltyapp.components.notificationcenter;

import static com.zenronix.loyaltyapp.app.ShellTesting.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenronix.loyaltyapp.app.R;
import com.zenronix.loyaltyapp.app.ShellTesting;

import java.time.Instant;
import java.util.ArrayList;
import java.util.List;

import no.dravanor.loyaltyapp.components.notificationcenter.api.model.NotificationModel;
import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** the member's messages listed newest first under their section header; a tap opens the message's details. */
@RunWith(RobolectricTestRunner.class)
public class NotificationCenterActivityTest {

    @ClassRule
    public static final AppBackend backend = new AppBackend();

    @After
    public void forgetProcessState() {
        ShellTesting.forgetProcessState();
    }

    @Test
    public void messagesAreListedAndATapOpensTheDetails() throws Exception {
        ShellTesting.logIn(AppBackend.backend, "anna@demo.example", "anna-secret");
        NotificationCenterActivity activity = Robolectric.buildActivity(NotificationCenterActivity.class).setup().get();
        RecyclerView list = activity.findViewById(ViewIds.recyclerView);
        // Four adapter items means the header plus three messages; waiting on the count covers the
        // asynchronous load.
        waitFor(() -> list.getAdapter().getItemCount() == 4);
        // Robolectric does not lay views out by itself, so the list is measured and laid out by
        // hand; without that it has no child views to read.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);

        assertEquals("Earlier", ((TextView) list.getChildAt(0).findViewById(R.id.header_title)).getText().toString());
        List<String> titles = new ArrayList<>();
        // Starts at 1 to skip the header row at child 0.
        for (int i = 1; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.notification_old_title)).getText().toString());
        }
        assertEquals(List.of("Parking update", "Late opening on Thursday", "Summer offers are here"), titles);
        assertEquals(View.GONE, activity.findViewById(ViewIds.progressBar).getVisibility());
        // The stored time is compared in epoch milliseconds; the default 0 makes the check fail if
        // nothing was written.
        assertEquals(Instant.parse("2024-07-01T12:00:00Z").toEpochMilli(),
                activity.getSharedPreferences("pref_notification_center", 0).getLong("last_notifications_update", 0));

        // Child 2 is the second message row, the one whose id is m-2.
        list.getChildAt(2).performClick();
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(NotificationCenterDetailsActivity.class.getName(), details.getComponent().getClassName());
        NotificationModel message = (NotificationModel) details.getSerializableExtra("extra_notification");
        assertEquals("m-2", message.getMessageId());
        assertTrue(message.getUrl().endsWith("/news/late-opening"));
    }
}
