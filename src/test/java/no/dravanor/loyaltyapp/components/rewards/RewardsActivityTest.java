package no.dravanor.loyaltyapp.components.rewards;

import static no.dravanor.loyaltyapp.components.identity.IdentityTesting.logIn;
import static no.dravanor.loyaltyapp.components.identity.IdentityTesting.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import loyaltybackend.StubBackend;
import no.dravanor.loyaltyapp.components.identity.IdentityManager;
import no.dravanor.loyaltyapp.components.identity.IdentityTestApp;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** J36 the rewards hub: a member who left joins the programme from its terms and sees the overview. */
@RunWith(RobolectricTestRunner.class)
@Config(application = RewardsTestApp.class)
public class RewardsActivityTest {
    private IdentityManager identity;

    @Before
    public void setUp() throws Exception {
        IdentityTestApp.backend = StubBackend.start(0);
        identity = logIn("anna@demo.example", "anna-secret");
    }

    @After
    public void tearDown() {
        IdentityTestApp.backend.stop();
    }

    @Test
    public void nonMemberJoinsAndSeesTheOverview() throws Exception {
        RewardsTesting.call("DELETE", "members/me/rewards-program/leave", identity);
        RewardsActivity activity = Robolectric.buildActivity(RewardsActivity.class).setup().get();
        waitFor(() -> activity.findViewById(DrawableIds.rewardsTermsAcceptance).getVisibility() == View.VISIBLE);

        activity.findViewById(DrawableIds.termsAccept).performClick();

        waitFor(() -> activity.findViewById(DrawableIds.rewardsContent).getVisibility() == View.VISIBLE);
        assertTrue(RewardsTesting.status(identity).get("membership").getAsBoolean());
        // the joining achievement's points, as the overview page shows them
        TextView points = activity.findViewById(R.id.rewardsPoints);
        waitFor(() -> "100".contentEquals(points.getText()));
        assertEquals(100, RewardsTesting.status(identity).get("balance").getAsInt());
    }
}
