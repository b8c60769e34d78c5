/*
 * Drives the forced profile update end to end under Robolectric. The app is started to its home
 * screen, the activity that home launches is captured from its shadow and built with that same
 * intent, and the test then fills in the missing data and checks what the backend stored. A single
 * static backend serves the whole class: it is started once, stopped after all tests, and process
 * state is cleared after each test so every login starts fresh. The interests test swaps the
 * backend's data for its own run and restores the default data in a finally block, so that change
 * never leaks into the other tests.
 */
package no.dravanor.loyaltyapp.components.identity.forced_profile_update;

import static com.zenronix.loyaltyapp.app.ShellTesting.logIn;
import static no.dravanor.loyaltyapp.components.identity.IdentityTesting.me;
import static com.zenronix.loyaltyapp.app.ShellTesting.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonObject;

import com.zenronix.loyaltyapp.app.HomeWebActivity;
import com.zenronix.loyaltyapp.app.ShellTesting;
import loyaltybackend.StubBackend;
import no.dravanor.loyaltyapp.components.identity.IdentityManager;
import no.dravanor.loyaltyapp.components.identity.ViewIds;
import no.dravanor.loyaltyapp.components.identity.interests.ForcedInterestsFragment;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * a member whose profile lacks a required field starts the app: over the home screen App's member states open the
 * forced profile update; he fills the field in and the stand-in then has it.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileUpdateActivityTest {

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

    /** The app started to home, the forced update that opens over it, past its start page. */
    private static ProfileUpdateActivity startTheOpenedUpdate() throws Exception {
        HomeWebActivity home = ShellTesting.startToHome();
        // peek leaves the intent queued, so waiting doesn't consume it; getNextStartedActivity
        // then takes it off the queue.
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(ProfileUpdateActivity.class.getName(), next.getComponent().getClassName());

        // Robolectric records started activities but does not launch them, so the update is built
        // from the captured intent to receive whatever home put in it.
        ProfileUpdateActivity activity = Robolectric.buildActivity(ProfileUpdateActivity.class, next).setup().get();
        waitFor(() -> activity.findViewById(ViewIds.start_button) != null); // missing fields found: start page shown
        activity.findViewById(ViewIds.start_button).performClick();
        return activity;
    }

    @Test
    public void memberFillsMissingRequiredFieldAndTheFlowFinishes() throws Exception {
        IdentityManager identity = logIn(backend, "per@demo.example", "per-secret"); // data.json: no last name
        ProfileUpdateActivity activity = startTheOpenedUpdate();
        View root = activity.getWindow().getDecorView();
        // Searching the decor view finds the field wherever the form places it, and the wait
        // covers the form being built after the start click.
        waitFor(() -> root.findViewWithTag("field:last_name") != null);

        root.<EditText>findViewWithTag("field:last_name").setText("Dahl");
        activity.findViewById(ViewIds.next_button).performClick();
        waitFor(activity::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        JsonObject me = me(backend, identity);
        assertEquals("Dahl", me.getAsJsonObject("properties").get("last_name").getAsString());
        // The untouched first name must still be there, so a save that replaced the properties
        // instead of adding to them fails here.
        assertEquals("Per", me.getAsJsonObject("properties").get("first_name").getAsString());
    }

    // interests required and Anna has none: she picks one on the interests page, submits, and the flow finishes
    @Test
    public void memberPicksMissingRequiredInterestsAndTheFlowFinishes() throws Exception {
        JsonObject data = ShellTesting.shippedData();
        data.getAsJsonObject("member_schema").getAsJsonArray("required").add("interests");
        // members[0] is the account logged in below; with interests both required and removed, the
        // missing interests are what open the update.
        data.getAsJsonArray("members").get(0).getAsJsonObject().getAsJsonObject("properties").remove("interests");
        backend = ShellTesting.restartBackend(backend, data.toString());
        try {
            IdentityManager identity = logIn(backend, "anna@demo.example", "anna-secret");
            ProfileUpdateActivity activity = startTheOpenedUpdate();
            waitFor(() -> activity.pager.getCurrentItem() == 1);

            // Taking the page fragment itself avoids matching the same ids in a neighbouring page
            // that the pager keeps loaded.
            View page = ((ForcedInterestsFragment) activity.adapter.getFragmentAt(1)).getView(); // not a preloaded neighbour's
            waitFor(() -> page.<ListView>findViewById(ViewIds.interestsList).getChildCount() > 0);
            page.<ListView>findViewById(ViewIds.interestsList).getChildAt(0).findViewById(ViewIds.interestCheckbox).performClick();
            page.findViewById(ViewIds.submitButton).performClick();
            waitFor(activity::isFinishing);

            assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
            // The comparison is on serialized JSON, so exactly one interest, the first in the
            // list, must have been sent.
            assertEquals("[\"beauty\"]", me(backend, identity).getAsJsonObject("properties").get("interests").toString());
        } finally {
            backend = ShellTesting.restartBackend(backend); // the other tests' data.json
        }
    }
}
