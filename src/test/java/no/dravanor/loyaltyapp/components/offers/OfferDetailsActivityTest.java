package no.dravanor.loyaltyapp.components.offers;

import static com.zenronix.loyaltyapp.app.ShellTesting.logIn;
import static com.zenronix.loyaltyapp.app.ShellTesting.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zenronix.loyaltyapp.app.R;
import com.zenronix.loyaltyapp.app.ShellTesting;

import no.dravanor.loyaltyapp.components.identity.IdentityManager;
import loyaltybackend.StubBackend;
import no.dravanor.loyaltyapp.components.offers.views.offerDetails.OfferDetailsActivity;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** J31 an offer's details, J33 using it after the activation dialog, J34 sharing its link. */
@RunWith(RobolectricTestRunner.class)
public class OfferDetailsActivityTest {

    private IdentityManager identity;
    private OfferDetailsActivity activity;

    private static StubBackend backend;

    @BeforeClass
    public static void startBackend() {
        backend = ShellTesting.startBackend(null);
    }

    @AfterClass
    public static void stopBackend() {
        ShellTesting.stopBackend(backend);
    }

    @After
    public void forgetProcessState() {
        ShellTesting.forgetProcessState();
    }

    @Before
    public void setUp() throws Exception {
        backend = ShellTesting.restartBackend(backend);
        ShellTesting.startManifestProviders();
        identity = logIn(backend, "anna@demo.example", "anna-secret");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OfferDetailsActivity.class).putExtra("OFFER_ID", 1);
        activity = Robolectric.buildActivity(OfferDetailsActivity.class, intent).setup().get();
        waitFor(() -> text(R.id.offers_tv_header).length() > 0);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheOfferAsItsDetailsSchemaSays() {
        assertEquals("Sports Corner", text(R.id.offers_tv_header));
        assertEquals("20% off running shoes", text(R.id.offers_tv_body));
        assertEquals("On all running shoes in store.", text(R.id.offers_tv_caption));
        assertEquals("The offer stays active for 15 minutes.", text(R.id.offers_tv_usage));
    }

    @Test
    public void usingTheOfferAfterTheActivationDialogUsesItOnce() throws Exception {
        activity.findViewById(R.id.offers_progress_use).performClick();
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Show this screen at the till", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        waitFor(() -> activity.findViewById(R.id.offers_progress_timer).isShown());
        JsonObject usage = ShellTesting.call(backend, "GET", "/v3/demo-club/members/me/offers/1", identity.getUserId(), null)
                .getAsJsonObject("offer").getAsJsonObject("usage");
        assertEquals(0, usage.get("uses_left").getAsInt());
        assertTrue(usage.has("active_until") && !usage.get("active_until").isJsonNull());
    }

    @Test
    public void sharingTheOfferSendsItsGeneratedLink() throws Exception {
        activity.findViewById(R.id.offers_ib_link).performClick();

        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.startsWith("Have a look at this offer: https://go.example/o/"));
    }
}
