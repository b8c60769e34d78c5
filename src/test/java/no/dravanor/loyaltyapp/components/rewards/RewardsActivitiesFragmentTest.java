/*
 * Robolectric test that opens RewardsActivity against a StubBackend, switches to the "History" tab
 * and then to its history sub-tab. It then waits until the transaction list shows the member's
 * entries. The backend starts once for the class and is restarted before each test, followed by a
 * login.
 */
package no.dravanor.loyaltyapp.components.rewards;

import static com.zenronix.loyaltyapp.app.ShellTesting.logIn;
import static com.zenronix.loyaltyapp.app.ShellTesting.waitFor;
import static no.dravanor.loyaltyapp.components.rewards.RewardsTesting.shows;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import loyaltybackend.StubBackend;
import com.zenronix.loyaltyapp.app.ShellTesting;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** a member opens the points history: the stand-in's transactions are listed. */
@RunWith(RobolectricTestRunner.class)
public class RewardsActivitiesFragmentTest {
    /**
     * Static for the class-level start and stop; setUp replaces it with the restarted instance.
     */
    private static StubBackend backend;

    @BeforeClass
    public static void startBackend() {
        backend = ShellTesting.startBackend(null);
    }

    @Before
    public void setUp() throws Exception {
        backend = ShellTesting.restartBackend(backend);
        ShellTesting.startManifestProviders();
        logIn(backend, "anna@demo.example", "anna-secret");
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
    public void memberSeesTheirPointsHistory() throws Exception {
        RewardsActivity activity = Robolectric.buildActivity(RewardsActivity.class).setup().get();
        // The content view becomes visible only after the hub's load finishes, so it is polled.
        waitFor(() -> activity.findViewById(DrawableIds.rewardsContent).getVisibility() == View.VISIBLE);

        RewardsTesting.withText(activity.findViewById(android.R.id.content), "History").performClick();
        // The sub-tab view exists only once the History page has been built, so the test polls for
        // it before clicking.
        waitFor(() -> activity.findViewById(DrawableIds.rewardsActivitiesTabHistory) != null);
        activity.findViewById(DrawableIds.rewardsActivitiesTabHistory).performClick();

        // Anna's transactions: her points brought in (a correction) and joining the programme
        RecyclerView list = activity.findViewById(DrawableIds.rewardsActivitiesRecyclerView);
        // The list is filled asynchronously; both texts must be on screen before the test goes on.
        waitFor(() -> shows(list, "Correction") && shows(list, "+600"));
        // The earned-points entry is matched by its "Points earned on " prefix only, leaving the
        // rest of its text free.
        assertTrue(shows(list, text -> text.startsWith("Points earned on ")));
    }
}
