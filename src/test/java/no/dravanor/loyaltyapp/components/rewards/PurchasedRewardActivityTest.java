/*
 * Robolectric test that drives PurchasedRewardActivity against a StubBackend. The member buys a
 * reward through the API, and the returned purchase is passed to the screen in its intent. The
 * test then clicks "Use now" and the dialog's positive button. Finally it polls the backend's copy
 * of the purchase until its usage shows the reward was used. The backend is started once for the
 * class and restarted before each test, followed by a fresh login.
 */
package no.dravanor.loyaltyapp.components.rewards;

import static com.zenronix.loyaltyapp.app.ShellTesting.logIn;
import static com.zenronix.loyaltyapp.app.ShellTesting.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import loyaltybackend.StubBackend;
import no.dravanor.loyaltyapp.components.identity.IdentityManager;
import no.dravanor.loyaltyapp.components.rewards.api.rro.PurchasedRewardRRO;
import no.dravanor.loyaltyapp.components.rewards.views.shop.purchasedReward.PurchasedRewardActivity;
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
import org.robolectric.shadows.ShadowDialog;

/** a member opens a reward they bought and uses it. */
@RunWith(RobolectricTestRunner.class)
public class PurchasedRewardActivityTest {
    private static StubBackend backend;
    private IdentityManager identity;

    @BeforeClass
    public static void startBackend() {
        backend = ShellTesting.startBackend(null);
    }

    @Before
    public void setUp() throws Exception {
        // Keeping the returned instance means later API calls and stopBackend use the backend that
        // is actually running.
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
    public void memberUsesAPurchasedReward() throws Exception {
        // Buying through the API, not the UI, gives the screen an owned reward to start from.
        RewardsTesting.call(backend, "POST", "members/me/rewards-program/rewards/2/purchase", identity); // cinema ticket
        JsonObject purchased = RewardsTesting.firstPurchased(backend, identity);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PurchasedRewardActivity.class)
                .putExtra("PURCHASED_REWARD", new Gson().fromJson(purchased, PurchasedRewardRRO.class));
        // setup() takes the activity through create, start, resume and visible, so its views exist
        // and accept clicks.
        PurchasedRewardActivity activity = Robolectric.buildActivity(PurchasedRewardActivity.class, intent).setup().get();

        assertTrue(RewardsTesting.shows(activity.findViewById(android.R.id.content), "Use now"));
        activity.findViewById(DrawableIds.purchasedRewardUseButton).performClick();
        // The confirmation shows asynchronously, so the latest dialog is polled until it is an
        // AppCompat AlertDialog before its buttons are read.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog);
        assertTrue(RewardsTesting.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Use the reward now?"));
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // used: active now, no uses left
        waitFor(() -> !usage().get("active_until").getAsString().isEmpty());
        // One use leaves a left count of 0.
        assertEquals(0, usage().get("left").getAsInt());
        // With no uses left, the backend marks the reward as no longer usable.
        assertFalse(usage().get("usable").getAsBoolean());
    }

    private JsonObject usage() {
        // Every call fetches again, so each assertion sees the backend's current state rather than
        // an earlier copy.
        return RewardsTesting.firstPurchased(backend, identity).getAsJsonObject("usage");
    }
}
