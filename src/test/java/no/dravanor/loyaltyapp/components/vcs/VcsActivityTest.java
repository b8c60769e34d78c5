/*
 * Checks the version gate against versions the test backend publishes. Each test writes its own
 * "latest" or "minimum" Android version into the shipped data, starts a backend with it, starts
 * the application and opens the check screen, then drives the screen's buttons. Because the
 * application loads lazily, it is created only after the backend is up, so the check sees that
 * test's data. The backend is stopped after each test.
 */
package no.dravanor.loyaltyapp.components.vcs;

import static com.zenronix.loyaltyapp.app.ShellTesting.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zenronix.loyaltyapp.app.ShellTesting;

import loyaltybackend.StubBackend;
import no.dravanor.loyaltyapp.components.web.TrackedEvents;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * version check: App's Vcs gate and the screen that asks the stand-in about App's version (the manifest's 2.4.0).
 * Each test's stand-in publishes its own versions, so App starts (lazily) only once the stand-in is up.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class VcsActivityTest {
    private StubBackend backend;

    @After
    public void stopBackend() {
        ShellTesting.stopBackend(backend);
    }

    /** The stand-in publishes this version as the "latest" or "minimum" Android version; App starts and checks. */
    private VcsActivity checkVersion(String field, String version, int shownLayout) throws Exception {
        JsonObject data = ShellTesting.shippedData();
        data.getAsJsonObject("app_version").getAsJsonObject("android").addProperty(field, version);
        backend = ShellTesting.startBackend(data.toString());
        // First access creates the lazily loaded application, and this must come after the backend
        // start above.
        ShellTesting.app();
        assertTrue("never checked: the launcher opens the check", Vcs.isEnabled());
        VcsActivity activity = Robolectric.buildActivity(VcsActivity.class).setup().get();
        // The answer arrives asynchronously. The caller's layout id says which outcome it expects,
        // and the wait ends only when that layout is visible.
        waitFor(() -> activity.findViewById(shownLayout).getVisibility() == View.VISIBLE);
        return activity;
    }

    private static String text(Activity activity, int id) {
        // Buttons are TextViews too, so this also reads button labels.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void optionalUpdateCanBePostponed() throws Exception {
        VcsActivity activity = checkVersion("latest", "2.5.0", ViewIds.optionalUpdateLayout);
        assertEquals("New version", text(activity, ViewIds.optionalTitle));
        assertEquals("Later", text(activity, ViewIds.optionalCancelButton));

        activity.findViewById(ViewIds.optionalCancelButton).performClick();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertFalse("checked now: not again within the interval", Vcs.isEnabled());
        // Tracked events arrive asynchronously, so the test waits for the postpone event among
        // those with the vcs: prefix.
        waitFor(() -> TrackedEvents.of("vcs:").contains("vcs:optional_update_postponed"));
    }

    @Test
    public void forcedUpdateOpensTheStoreOrClosesAndAsksAgain() throws Exception {
        VcsActivity activity = checkVersion("minimum", "2.5.0", ViewIds.forcedUpdateLayout);
        assertEquals("Update required", text(activity, ViewIds.forcedTitle));

        activity.findViewById(ViewIds.forcedOkButton).performClick();
        // This takes the started intent off the queue; it must be a view intent for the store page
        // of the app's package.
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.example/store/apps/details?id=com.zenronix.loyaltyapp", store.getDataString());

        // Cancelling ends with RESULT_CANCELED and, unlike postponing, leaves the gate on.
        activity.findViewById(ViewIds.forcedCancelButton).performClick();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        assertTrue("a forced update stays pending", Vcs.isEnabled());
    }
}
