/*
 * Builds a NotificationModel in the test and hands it to the details activity under the
 * extra_notification extra, so the screen needs no backend call to show it. The test checks that
 * title, content and type fill their views. It then presses the link button and expects an
 * ACTION_VIEW intent for the message's URL and the activity to finish.
 */
package no.dravanor.loyaltyapp.components.notificationcenter;

import static com.zenronix.loyaltyapp.app.ShellTesting.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.zenronix.loyaltyapp.app.R;
import com.zenronix.loyaltyapp.app.ShellTesting;

import java.util.Date;

import no.dravanor.loyaltyapp.components.notificationcenter.api.model.NotificationModel;
import no.dravanor.loyaltyapp.components.notificationcenter.api.model.NotificationType;
import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** a message's details: title, text, type; its link button opens the link (in the browser when no screen has it). */
@RunWith(RobolectricTestRunner.class)
public class NotificationCenterDetailsActivityTest {

    @ClassRule
    public static final AppBackend backend = new AppBackend();

    @After
    public void forgetProcessState() {
        ShellTesting.forgetProcessState();
    }

    @Test
    public void detailsAreShownAndTheLinkOpens() throws Exception {
        // The type is NotificationType.email, whose name is the text the type view must show.
        NotificationModel message = new NotificationModel("m-2", "Late opening on Thursday", "All shops open until 22:00.",
                NotificationType.email, new Date(), "https://mall.example/news/late-opening");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NotificationCenterDetailsActivity.class)
                .putExtra("extra_notification", message);
        NotificationCenterDetailsActivity activity = Robolectric.buildActivity(NotificationCenterDetailsActivity.class, intent)
                .setup().get();

        assertEquals("Late opening on Thursday", ((TextView) activity.findViewById(R.id.title)).getText().toString());
        assertEquals("All shops open until 22:00.", ((TextView) activity.findViewById(R.id.content)).getText().toString());
        assertEquals("email", ((TextView) activity.findViewById(R.id.type)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.type).getVisibility());
        // Both the type view and the link button must be visible before the click.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.button_back).getVisibility());

        // Despite its id, button_back is the link button: clicking it hands the message's URL on
        // and ends the screen.
        activity.findViewById(R.id.button_back).performClick();
        waitFor(activity::isFinishing); // App's link processor works off the main thread
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        // The started intent carries the message URL unchanged as its data.
        assertEquals(Uri.parse("https://mall.example/news/late-opening"), browser.getData());
        assertTrue(activity.isFinishing());
    }
}
