/*
 * Tests the offer details screen against a stub backend that is restarted before every test, so
 * each test starts from the seeded offers with a fresh login. open() launches the screen for an
 * offer id and waits for its header text. Other helpers drive the scanning sheet and the
 * confirmation dialog, or read an offer's usage from the backend. The checks cover the shown
 * texts, use by dialog or shop code, QR_CODE mode set by a system property, like tracking and the
 * share link.
 */
package no.dravanor.loyaltyapp.components.offers;

import static com.zenronix.loyaltyapp.app.ShellTesting.logIn;
import static com.zenronix.loyaltyapp.app.ShellTesting.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zenronix.loyaltyapp.app.R;
import com.zenronix.loyaltyapp.app.ShellTesting;

import java.util.Arrays;

import no.dravanor.loyaltyapp.components.identity.IdentityManager;
import loyaltybackend.StubBackend;
import no.dravanor.loyaltyapp.components.offers.views.offerDetails.OfferDetailsActivity;
import no.dravanor.loyaltyapp.components.web.TrackedEvents;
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
import org.robolectric.shadows.ShadowToast;

/** an offer's details, using it after the activation dialog or with a code, its like tracked, sharing its link. */
@RunWith(RobolectricTestRunner.class)
public class OfferDetailsActivityTest {

    /**
     * Set in setUp; usage() takes its access token.
     */
    private IdentityManager identity;
    /**
     * Set by open(); text() and enterCode() read views from it, so open must be called first.
     */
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
        System.clearProperty("offers_activation_mode");
        ShellTesting.forgetProcessState();
    }

    @Before
    public void setUp() throws Exception {
        // Restarting per test resets usage counts, which the use tests compare by exact numbers.
        backend = ShellTesting.restartBackend(backend);
        ShellTesting.startManifestProviders();
        identity = logIn(backend, "anna@demo.example", "anna-secret");
    }

    private void open(int offerId) throws Exception {
        // The offer id travels as an int extra under OFFER_ID.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OfferDetailsActivity.class).putExtra("OFFER_ID", offerId);
        activity = Robolectric.buildActivity(OfferDetailsActivity.class, intent).setup().get();
        // The header stays empty until the offer loads, so a non-empty header marks the screen as
        // ready.
        waitFor(() -> text(R.id.offers_tv_header).length() > 0);
    }

    /**
     * The usage object of the member's offer holds uses_left and active_until, read here from the
     * backend rather than the screen.
     */
    private JsonObject usage(int offerId) throws Exception {
        return ShellTesting.call(backend, "GET", "/v3/demo-club/members/me/offers/" + offerId, identity.getAccessToken(), null)
                .getAsJsonObject("offer").getAsJsonObject("usage");
    }

    /** Types the code into the scanning sheet the use button opened, and sends it. */
    private void enterCode(String code) {
        activity.<EditText>findViewById(R.id.offers_scanning_code).setText(code);
        activity.findViewById(R.id.offers_scanning_submit).performClick();
    }

    /**
     * Accepts the latest dialog; it must be an AndroidX AlertDialog or the cast fails.
     */
    private static void confirm() {
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheOfferAsItsDetailsSchemaSays() throws Exception {
        open(1);
        assertEquals("Sports Corner", text(R.id.offers_tv_header));
        assertEquals("20% off running shoes", text(R.id.offers_tv_body));
        assertEquals("On all running shoes in store.", text(R.id.offers_tv_caption));
        assertEquals("The offer stays active for 15 minutes.", text(R.id.offers_tv_usage));
    }

    @Test
    public void usingTheOfferAfterTheActivationDialogUsesItOnce() throws Exception {
        open(1);
        // In the default mode, use opens the activation dialog rather than the scanning sheet.
        activity.findViewById(R.id.offers_progress_use).performClick();
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Show this screen at the till", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // The timer shows once the use is recorded; offer 1 then has 0 uses left and an
        // active_until time.
        waitFor(() -> activity.findViewById(R.id.offers_progress_timer).isShown());
        JsonObject usage = usage(1);
        assertEquals(0, usage.get("uses_left").getAsInt());
        assertTrue(usage.has("active_until") && !usage.get("active_until").isJsonNull());
    }

    @Test
    public void aWrongShopCodeIsRefusedAndTheRightOneUsesTheOffer() throws Exception {
        // Offer 2 is used with a shop code and has 3 uses left before any use.
        open(2);
        activity.findViewById(R.id.offers_progress_use).performClick();
        // The code is typed into the sheet, then the dialog that follows is confirmed before the
        // code is checked.
        enterCode("1111");
        confirm();

        waitFor(() -> "The code is not valid.".equals(ShadowToast.getTextOfLatestToast()));
        // A refused code leaves the timer hidden and uses_left unchanged at 3.
        assertFalse(activity.findViewById(R.id.offers_progress_timer).isShown());
        assertEquals(3, usage(2).get("uses_left").getAsInt());

        // The sheet is still open, so the right code can be entered and confirmed; success takes
        // uses left from 3 to 2.
        enterCode("4321");
        confirm();
        waitFor(() -> activity.findViewById(R.id.offers_progress_timer).isShown());
        assertEquals(2, usage(2).get("uses_left").getAsInt());
    }

    @Test
    public void codeRedeemedInTheScanningSheetShowsTheOfferInUse() throws Exception {
        // Set before open so the screen is built in QR mode; the after hook clears it.
        System.setProperty("offers_activation_mode", "QR_CODE");
        open(1);
        activity.findViewById(R.id.offers_progress_use).performClick();
        // No dialog has been shown in this test, so getLatestDialog returns null.
        assertNull("the sheet opens, no activation dialog", ShadowDialog.getLatestDialog());
        // In this mode submitting the sheet uses the offer directly, with no confirmation step.
        enterCode("shop-qr-code");

        waitFor(() -> activity.findViewById(R.id.offers_progress_timer).isShown());
        assertFalse(activity.findViewById(R.id.offers_progress_use).isEnabled());
        assertEquals(0, usage(1).get("uses_left").getAsInt());
    }

    @Test
    public void likeAndUnlikeAreTrackedSo() throws Exception {
        open(1);
        activity.findViewById(R.id.offers_ib_like).performClick();
        // Each tap toggles the like: the first is tracked as offer:like, the second as
        // offer:dislike.
        waitFor(() -> TrackedEvents.of("offer:like").equals(Arrays.asList("offer:like")));
        activity.findViewById(R.id.offers_ib_like).performClick();
        waitFor(() -> TrackedEvents.of("offer:dislike").equals(Arrays.asList("offer:dislike")));
        // The like event is still recorded exactly once, so the unlike added its own event rather
        // than repeating or removing the like.
        assertEquals(Arrays.asList("offer:like"), TrackedEvents.of("offer:like"));
    }

    @Test
    public void sharingTheOfferSendsItsGeneratedLink() throws Exception {
        open(1);
        // The chooser starts asynchronously after the link is generated, so it is polled for.
        activity.findViewById(R.id.offers_ib_link).performClick();

        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.startsWith("Have a look at this offer: https://go.example/o/"));
    }
}
