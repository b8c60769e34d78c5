package no.dravanor.loyaltyapp.components.rewards;

import static no.dravanor.loyaltyapp.components.identity.IdentityTesting.logIn;
import static no.dravanor.loyaltyapp.components.identity.IdentityTesting.waitFor;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import loyaltybackend.StubBackend;
import no.dravanor.loyaltyapp.components.identity.IdentityTestApp;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** J39 a member opens the points history: the stand-in's transactions are listed. */
@RunWith(RobolectricTestRunner.class)
@Config(application = RewardsTestApp.class)
public class RewardsActivitiesFragmentTest {

    @Before
    public void setUp() throws Exception {
        IdentityTestApp.backend = StubBackend.start(0);
        logIn("anna@demo.example", "anna-secret");
    }

    @After
    public void tearDown() {
        IdentityTestApp.backend.stop();
    }

    @Test
    public void memberSeesTheirPointsHistory() throws Exception {
        RewardsActivity activity = Robolectric.buildActivity(RewardsActivity.class).setup().get();
        waitFor(() -> activity.findViewById(DrawableIds.rewardsContent).getVisibility() == View.VISIBLE);

        activity.findViewById(DrawableIds.rewardsTabHistory).performClick();
        waitFor(() -> activity.findViewById(DrawableIds.rewardsActivitiesTabHistory) != null);
        activity.findViewById(DrawableIds.rewardsActivitiesTabHistory).performClick();

        // Anna's transactions: her points brought in (a correction) and joining the programme
        RecyclerView list = activity.findViewById(DrawableIds.rewardsActivitiesRecyclerView);
        waitFor(() -> shows(list, "Correction") && shows(list, "+600"));
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
