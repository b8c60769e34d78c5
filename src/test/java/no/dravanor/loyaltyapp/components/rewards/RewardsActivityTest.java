/*
 * Robolectric tests of RewardsActivity against a StubBackend. The screen shows terms for someone
 * who is not a member, content for a member, and an error view when loading fails. Each test
 * changes membership through the API or by clicks. It then polls the views' visibility and checks
 * the backend's status. The last test stops the backend to force the error, then starts a new one
 * on the same port so the retry click can reach it. Because that test replaces the backend field,
 * stopBackend stops whichever instance ran last.
 */
package no.dravanor.loyaltyapp.components.rewards;

import static com.zenronix.loyaltyapp.app.ShellTesting.logIn;
import static com.zenronix.loyaltyapp.app.ShellTesting.waitFor;
import static no.dravanor.loyaltyapp.components.rewards.RewardsTesting.shows;
import static no.dravanor.loyaltyapp.components.rewards.RewardsTesting.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.ViewPager;

import loyaltybackend.StubBackend;
import no.dravanor.loyaltyapp.components.identity.IdentityManager;
import no.dravanor.loyaltyapp.components.identity.member_card.MemberCardActivity;
import com.zenronix.loyaltyapp.app.ShellTesting;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** the rewards hub: a member who left joins the programme from its terms and sees the overview; a failed load is tried again. */
@RunWith(RobolectricTestRunner.class)
public class RewardsActivityTest {
    /**
     * Reassigned in setUp and in the failed-load test, so the class-level stop always targets the
     * current instance.
     */
    private static StubBackend backend;
    private IdentityManager identity;

    @BeforeClass
    public static void startBackend() {
        backend = ShellTesting.startBackend(null);
    }

    @Before
    public void setUp() throws Exception {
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
    public void nonMemberJoinsAndSeesTheOverview() throws Exception {
        // Leaving first makes the hub open on its terms instead of its content.
        RewardsTesting.call(backend, "DELETE", "members/me/rewards-program/leave", identity);
        RewardsActivity activity = Robolectric.buildActivity(RewardsActivity.class).setup().get();
        // The terms view appears only after the membership check returns, hence the polling.
        waitFor(() -> activity.findViewById(DrawableIds.rewardsTermsAcceptance).getVisibility() == View.VISIBLE);

        activity.findViewById(DrawableIds.termsAccept).performClick();

        waitFor(() -> activity.findViewById(DrawableIds.rewardsContent).getVisibility() == View.VISIBLE);
        // Accepting the terms made the member join on the backend.
        assertTrue(RewardsTesting.status(backend, identity).get("membership").getAsBoolean());
        // the joining achievement's points, as the overview page shows them
        TextView points = activity.findViewById(R.id.rewardsPoints);
        // contentEquals compares the CharSequence from getText directly; the points are filled in
        // after the content shows, so they are polled for.
        waitFor(() -> "100".contentEquals(points.getText()));
        assertEquals(100, RewardsTesting.status(backend, identity).get("balance").getAsInt());
        // a tile for an achievement not made yet is titled with its trigger's name
        TextView tile = activity.findViewById(R.id.rewardsOverviewAchievementsTile2Description);
        assertEquals("Coupon used", tile.getText().toString());

        // the card button opens the member's card screen App gives the programme
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rewardsCardButton).getVisibility());
        activity.findViewById(R.id.rewardsCardButton).performClick();
        // The intent the click started is read straight away, with no waiting.
        assertEquals(MemberCardActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // the tabs say what they open: "Shop" shows the shop, with its own tabs labelled
        View hub = activity.findViewById(android.R.id.content);
        assertTrue(shows(hub, "Overview") && shows(hub, "History"));
        withText(hub, "Shop").performClick();
        // The content view is the ViewPager, so selecting "Shop" is checked through its current
        // page index.
        assertEquals(RewardsActivity.PAGE_SHOP, ((ViewPager) activity.findViewById(DrawableIds.rewardsContent)).getCurrentItem());
        // The shop page's list loads asynchronously and is polled until it shows "Your rewards".
        waitFor(() -> shows(activity.findViewById(R.id.rewardsShopRecyclerView), "Your rewards"));
    }

    @Test
    public void memberLeavesFromTheInfoWindowAndSeesTheTerms() throws Exception {
        RewardsActivity activity = Robolectric.buildActivity(RewardsActivity.class).setup().get();
        waitFor(() -> activity.findViewById(DrawableIds.rewardsContent).getVisibility() == View.VISIBLE);

        activity.findViewById(R.id.rewardsInfoButton).performClick();
        // The opt-out control is clicked right after the info button, with no wait between the two
        // clicks.
        activity.findViewById(DrawableIds.rewardsOptOut).performClick();
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("OptOutConfirmDialog") != null);
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("OptOutConfirmDialog");
        // Confirming in the opt-out dialog is what sends the leave request.
        dialog.requireView().findViewById(DrawableIds.accept_button).performClick();

        // Once the loading view is gone, the hub has settled on one state, which must be the terms
        // with no error.
        waitFor(() -> activity.findViewById(DrawableIds.rewardsLoadingView).getVisibility() != View.VISIBLE);
        assertEquals(View.VISIBLE, activity.findViewById(DrawableIds.rewardsTermsAcceptance).getVisibility());
        assertEquals(View.GONE, activity.findViewById(DrawableIds.rewardsErrorView).getVisibility());
        // The backend no longer counts the member as in the programme.
        assertFalse(RewardsTesting.status(backend, identity).get("membership").getAsBoolean());
    }

    @Test
    public void aFailedLoadIsTriedAgainFromTheErrorView() throws Exception {
        // The port is kept so the new backend can listen where the app's requests already go.
        int port = backend.port();
        backend.stop();
        // The backend is down when the activity loads, so the load fails.
        RewardsActivity activity = Robolectric.buildActivity(RewardsActivity.class).setup().get();
        waitFor(() -> activity.findViewById(DrawableIds.rewardsErrorView).getVisibility() == View.VISIBLE);

        // The new instance replaces the field, so later calls and stopBackend use it.
        backend = StubBackend.start(port);
        // The member logs in again on the new instance before the retry click.
        identity = logIn(backend, "anna@demo.example", "anna-secret");
        // The error view itself is the retry control; clicking it repeats the load.
        activity.findViewById(DrawableIds.rewardsErrorView).performClick();

        waitFor(() -> activity.findViewById(DrawableIds.rewardsContent).getVisibility() == View.VISIBLE);
    }
}
