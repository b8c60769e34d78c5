/*
 * Robolectric tests of the rewards-status screen against a StubBackend that is restarted before
 * each test with a member logged in. One test sets the onboarding flag and follows the profile's
 * rewards-status row into RewardsStatusActivity. It then leaves the programme through the
 * confirmation dialog and checks the backend's membership status and that onboarding is pending
 * again. The other test has the member leave through the API first, then checks that the screen
 * shows the not-a-member view and no leave button.
 */
package no.dravanor.loyaltyapp.components.rewards;

import static com.zenronix.loyaltyapp.app.ShellTesting.logIn;
import static com.zenronix.loyaltyapp.app.ShellTesting.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.DialogFragment;


import loyaltybackend.StubBackend;
import no.dravanor.loyaltyapp.components.identity.IdentityManager;
import no.dravanor.loyaltyapp.components.rewards.tools.OnboardingPreferences;
import com.zenronix.loyaltyapp.app.ShellTesting;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** a member sees their programme membership (from the profile's rewards status row) and leaves the programme. */
@RunWith(RobolectricTestRunner.class)
public class RewardsStatusActivityTest {
    private static StubBackend backend;
    private IdentityManager identity;

    @BeforeClass
    public static void startBackend() {
        backend = ShellTesting.startBackend(null);
    }

    @Before
    public void setUp() throws Exception {
        // Restarting before each test gives each test fresh backend data, so leaving the programme
        // in one test cannot affect the other. The returned instance replaces the static one that
        // stopBackend later stops.
        backend = ShellTesting.restartBackend(backend);
        ShellTesting.startManifestProviders();
        identity = logIn(backend, "anna@demo.example", "anna-secret");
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
    public void memberOpensTheStatusFromTheProfileAndLeavesTheProgramme() throws Exception {
        // Setting the flag first makes the later isPending assertion mean something: it can only
        // pass if leaving the programme reset the flag.
        new OnboardingPreferences(RuntimeEnvironment.getApplication()).setFlag();
        Intent next = ShellTesting.tapProfileRow("field:rewards_status");
        assertEquals(RewardsStatusActivity.class.getName(), next.getComponent().getClassName());

        RewardsStatusActivity activity = Robolectric.buildActivity(RewardsStatusActivity.class, next).setup().get();
        waitFor(() -> activity.findViewById(DrawableIds.rewards_status_membership).getVisibility() == View.VISIBLE);

        RewardsTesting.withText(activity.findViewById(android.R.id.content), "Leave the programme").performClick();
        // The dialog is added through the fragment manager after the click, so the test waits for
        // its tag before casting it and reading its view.
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("OptOutConfirmDialog") != null);
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("OptOutConfirmDialog");
        assertTrue(RewardsTesting.shows(dialog.requireView(),
                "Leave the rewards programme? Your points and the rewards you bought will be gone"));
        dialog.requireView().findViewById(DrawableIds.accept_button).performClick();

        waitFor(activity::isFinishing);
        assertFalse(RewardsTesting.status(backend, identity).get("membership").getAsBoolean());
        assertTrue(new OnboardingPreferences(RuntimeEnvironment.getApplication()).isPending()); // onboarding flag reset
    }

    @Test
    public void notAMemberIsShownSo() throws Exception {
        // Leaving through the API before the activity is built means the status the screen loads
        // already says the member is not in the programme.
        RewardsTesting.call(backend, "DELETE", "members/me/rewards-program/leave", identity);
        RewardsStatusActivity activity = Robolectric.buildActivity(RewardsStatusActivity.class).setup().get();

        waitFor(() -> activity.findViewById(DrawableIds.rewards_status_not_a_member).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.findViewById(DrawableIds.rewards_status_membership).getVisibility());
        assertFalse(activity.findViewById(DrawableIds.rewards_status_leave_program).isShown()); // nothing to leave
    }
}
