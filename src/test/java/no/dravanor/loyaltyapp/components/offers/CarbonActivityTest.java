package no.dravanor.loyaltyapp.components.offers;

import static com.zenronix.loyaltyapp.app.ShellTesting.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zenronix.loyaltyapp.app.R;
import com.zenronix.loyaltyapp.app.ShellTesting;

import no.dravanor.loyaltyapp.components.identity.IdentityManager;
import loyaltybackend.StubBackend;
import no.dravanor.loyaltyapp.components.offers.views.offers.CarbonActivity;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** J35 the carbon-offset offer: shown, then the member checks in with it after the confirmation. */
@RunWith(RobolectricTestRunner.class)
public class CarbonActivityTest {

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
    public void memberChecksInWithTheCarbonOffsetOffer() throws Exception {
        IdentityManager identity = ShellTesting.logIn(backend, "anna@demo.example", "anna-secret");
        CarbonActivity activity = Robolectric.buildActivity(CarbonActivity.class).setup().get();
        waitFor(() -> activity.findViewById(R.id.offers_carbon_content).getVisibility() == View.VISIBLE);
        assertEquals("Green Mall", ((TextView) activity.findViewById(R.id.offers_carbon_header)).getText().toString());

        activity.findViewById(R.id.offers_carbon_use).performClick();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        waitFor(() -> !activity.findViewById(R.id.offers_carbon_use).isEnabled());
        JsonObject usage = ShellTesting.call(backend, "GET", "/v1/members/me/carbon_offset", identity.getUserId(), null)
                .getAsJsonObject("offer").getAsJsonObject("usage");
        assertFalse(usage.get("active_until").isJsonNull());
    }
}
