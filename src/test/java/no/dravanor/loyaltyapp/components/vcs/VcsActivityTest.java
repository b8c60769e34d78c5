package no.dravanor.loyaltyapp.components.vcs;

import static no.dravanor.loyaltyapp.components.identity.IdentityTesting.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import no.dravanor.loyaltyapp.components.web.WebTestApp;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** J2 version check: the launcher's Vcs gate and the screen that asks the stand-in for the app's version. */
@RunWith(RobolectricTestRunner.class)
@Config(application = WebTestApp.class)
public class VcsActivityTest {

    @Rule
    public final WebTestApp.StandIn standIn = new WebTestApp.StandIn();

    private VcsActivity checkVersion(String versionName, int shownLayout) throws InterruptedException {
        WebTestApp.versionName = versionName;
        Vcs.initialize(RuntimeEnvironment.getApplication());
        assertTrue("never checked: the launcher opens the check", Vcs.isEnabled());
        VcsActivity activity = Robolectric.buildActivity(VcsActivity.class).setup().get();
        waitFor(() -> activity.findViewById(shownLayout).getVisibility() == View.VISIBLE);
        return activity;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void optionalUpdateCanBePostponed() throws Exception {
        VcsActivity activity = checkVersion("2.2.0", ViewIds.optionalUpdateLayout);
        assertEquals("New version", text(activity, ViewIds.optionalTitle));
        assertEquals("Later", text(activity, ViewIds.optionalCancelButton));

        activity.findViewById(ViewIds.optionalCancelButton).performClick();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertFalse("checked now: not again within the interval", Vcs.isEnabled());
        assertTrue(((WebTestApp) activity.getApplication()).events.contains("vcs:optional_update_postponed"));
    }

    @Test
    public void forcedUpdateOpensTheStoreOrClosesAndAsksAgain() throws Exception {
        VcsActivity activity = checkVersion("1.9.0", ViewIds.forcedUpdateLayout);
        assertEquals("Update required", text(activity, ViewIds.forcedTitle));

        activity.findViewById(ViewIds.forcedOkButton).performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.example/store/apps/details?id=com.zenronix.loyaltyapp", store.getDataString());

        activity.findViewById(ViewIds.forcedCancelButton).performClick();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        assertTrue("a forced update stays pending", Vcs.isEnabled());
    }
}
