package no.dravanor.loyaltyapp.components.welcome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import java.util.Arrays;

import no.dravanor.loyaltyapp.components.common.ui.view.PageIndicatorGroup;
import no.dravanor.loyaltyapp.components.web.WebTestApp;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** J3 welcome pages: the application's pages are paged through, and the button leaves them for good. */
@RunWith(RobolectricTestRunner.class)
@Config(application = WebTestApp.class)
public class WelcomeActivityTest {

    @Test
    public void pagesAreShownOnceAndTheLastPageSeenIsTracked() {
        WebTestApp app = (WebTestApp) org.robolectric.RuntimeEnvironment.getApplication();
        assertTrue(WelcomeActivity.shouldShowWelcome(app));
        WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();

        ViewPager pager = activity.findViewById(ViewIds.pager);
        PageIndicatorGroup indicator = activity.findViewById(ViewIds.indicator);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(3, indicator.getChildCount());
        assertEquals(activity.getString(android.R.string.ok), ((TextView) activity.findViewById(ViewIds.description)).getText().toString());

        pager.setCurrentItem(2, false);
        ShadowLooper.idleMainLooper();
        activity.findViewById(ViewIds.button).performClick();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertFalse(WelcomeActivity.shouldShowWelcome(app));
        assertEquals(Arrays.asList("welcome_pages:open", "welcome_pages:close {page=2}"), app.events);
    }
}
