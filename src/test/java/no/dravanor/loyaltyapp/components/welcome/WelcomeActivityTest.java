/*
 * A Robolectric test of the welcome pager against a class-wide StubBackend. The app must first
 * want to show welcome, and the pager and its indicator must both hold three pages. Finishing from
 * the last page must return RESULT_OK, turn welcome off, and leave an open event and a close
 * event.
 */
package no.dravanor.loyaltyapp.components.welcome;

import static com.zenronix.loyaltyapp.app.ShellTesting.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.zenronix.loyaltyapp.app.App;
import com.zenronix.loyaltyapp.app.R;
import com.zenronix.loyaltyapp.app.ShellTesting;

import java.util.Arrays;

import loyaltybackend.StubBackend;
import no.dravanor.loyaltyapp.components.common.ui.view.PageIndicatorGroup;
import no.dravanor.loyaltyapp.components.web.TrackedEvents;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** welcome pages: App's pages are paged through, and the button leaves them for good. */
@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {
    private static StubBackend backend;

    @BeforeClass
    public static void startBackend() {
        backend = ShellTesting.startBackend(null);
    }

    @After
    public void forgetProcessState() {
        ShellTesting.forgetProcessState();
    }

    @AfterClass
    public static void stopBackend() {
        ShellTesting.stopBackend(backend);
    }

    @Test
    public void pagesAreShownOnceAndTheLastPageSeenIsTracked() throws Exception {
        App app = ShellTesting.app();
        assertTrue(WelcomeActivity.shouldShowWelcome(app));
        WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();

        ViewPager pager = activity.findViewById(ViewIds.pager);
        PageIndicatorGroup indicator = activity.findViewById(ViewIds.indicator);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(3, indicator.getChildCount());
        assertEquals(activity.getString(R.string.shell_welcome_card), ((TextView) activity.findViewById(ViewIds.description)).getText().toString());
        // the page's picture, decoded from App's drawable, is shown
        waitFor(() -> ((ImageView) activity.findViewById(ViewIds.image)).getDrawable() != null);

        // Jumps to the last page (index 2 of 3) without animation. Idling the main looper lets the
        // page change reach listeners before the button is clicked.
        pager.setCurrentItem(2, false);
        ShadowLooper.idleMainLooper();
        activity.findViewById(ViewIds.button).performClick();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The click must save that welcome was seen, since shouldShowWelcome now answers false for
        // the same app.
        assertFalse(WelcomeActivity.shouldShowWelcome(app));
        // Waits for exactly two welcome events before comparing, so the list check does not run
        // before the close event is stored.
        waitFor(() -> TrackedEvents.of("welcome_pages:").size() == 2);
        // The close event carries page 2, the zero-based index the pager was moved to.
        assertEquals(Arrays.asList("welcome_pages:open", "welcome_pages:close {page=2}"), TrackedEvents.of("welcome_pages:", "page"));
    }
}
