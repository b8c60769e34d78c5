package no.dravanor.loyaltyapp.components.offers;

import static no.dravanor.loyaltyapp.components.identity.IdentityTesting.waitFor;
import static no.dravanor.loyaltyapp.components.offers.OffersTesting.logInAnna;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zenronix.loyaltyapp.app.R;

import no.dravanor.loyaltyapp.components.identity.IdentityManager;
import no.dravanor.loyaltyapp.components.notificationcenter.StandInBackend;
import no.dravanor.loyaltyapp.components.identity.IdentityTesting;
import no.dravanor.loyaltyapp.components.offers.views.offers.CarbonActivity;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** J35 the carbon-offset offer: shown, then the member checks in with it after the confirmation. */
@RunWith(RobolectricTestRunner.class)
@Config(application = OffersTestApp.class)
public class CarbonActivityTest {

    @Rule
    public final StandInBackend backend = new StandInBackend();

    @Test
    public void memberChecksInWithTheCarbonOffsetOffer() throws Exception {
        IdentityManager identity = logInAnna();
        CarbonActivity activity = Robolectric.buildActivity(CarbonActivity.class).setup().get();
        waitFor(() -> activity.findViewById(R.id.offers_carbon_content).getVisibility() == View.VISIBLE);
        assertEquals("Green Mall", ((TextView) activity.findViewById(R.id.offers_carbon_header)).getText().toString());

        activity.findViewById(R.id.offers_carbon_use).performClick();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        waitFor(() -> !activity.findViewById(R.id.offers_carbon_use).isEnabled());
        JsonObject usage = IdentityTesting.call("GET", "/v1/members/me/carbon_offset", identity.getUserId(), null)
                .getAsJsonObject("offer").getAsJsonObject("usage");
        assertFalse(usage.get("active_until").isJsonNull());
    }
}
