/*
 * Robolectric tests of the shop's reward screens against a StubBackend. intentFor reads the reward
 * list and the member's status from the backend, then packs one reward with the balance and level
 * into the intent. open builds RewardToPurchaseActivity from that intent. The purchase tests click
 * "Buy", confirm in a dialog fragment found by its tag, and then poll the backend for the new
 * balance and purchase. The instant-use test reuses the same intent but points it at
 * RewardToInstantPurchaseActivity. The backend is restarted and the member logs in again before
 * each test.
 */
package no.dravanor.loyaltyapp.components.rewards;

import static com.zenronix.loyaltyapp.app.ShellTesting.logIn;
import static com.zenronix.loyaltyapp.app.ShellTesting.waitFor;
import static no.dravanor.loyaltyapp.components.rewards.RewardsTesting.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import loyaltybackend.StubBackend;
import no.dravanor.loyaltyapp.components.identity.IdentityManager;
import no.dravanor.loyaltyapp.components.rewards.api.rro.RewardRRO;
import no.dravanor.loyaltyapp.components.rewards.views.shop.rewardToInstantPurchase.RewardToInstantPurchaseActivity;
import no.dravanor.loyaltyapp.components.rewards.views.shop.rewardToPurchase.RewardToPurchaseActivity;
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
import org.robolectric.shadows.ShadowToast;

/** a member buys a reward from the shop's reward screen (normal and instant use); one they can't afford can't be bought. */
@RunWith(RobolectricTestRunner.class)
public class RewardToPurchaseActivityTest {
    /**
     * Static for the class-level start and stop methods; reassigned in setUp with the restarted
     * instance.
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

    /** The screen as the shop opens it: the reward as the shop has it from the stand-in, the balance and level. */
    private RewardToPurchaseActivity open(int rewardIndex) throws Exception {
        // setup() drives the activity to resumed and visible, so views can be read and clicked.
        return Robolectric.buildActivity(RewardToPurchaseActivity.class, intentFor(rewardIndex)).setup().get();
    }

    private Intent intentFor(int rewardIndex) throws Exception {
        // rewardIndex indexes the backend's "rewards" array in its returned order; an index past
        // the end makes Gson's JsonArray.get throw IndexOutOfBoundsException.
        JsonObject json = RewardsTesting.call(backend, "GET", "members/me/rewards-program/rewards", identity)
                .getAsJsonArray("rewards").get(rewardIndex).getAsJsonObject();
        // Balance and level are read when the intent is built, so they reflect any purchase made
        // before that point.
        JsonObject status = RewardsTesting.status(backend, identity);
        // Extras: the reward under "REWARD_TO_PURCHASE", and the status's balance and level as
        // ints under "BALANCE" and "LEVEL".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RewardToPurchaseActivity.class)
                .putExtra("REWARD_TO_PURCHASE", new Gson().fromJson(json, RewardRRO.class))
                .putExtra("BALANCE", status.get("balance").getAsInt())
                .putExtra("LEVEL", status.get("level").getAsInt());
        return intent;
    }

    @Test
    public void memberBuysAReward() throws Exception {
        RewardToPurchaseActivity activity = open(0); // free coffee, 100 points
        // the settings' date pattern
        assertEquals("Available until 31.12.2030",
                ((TextView) activity.findViewById(RewardIds.rewardToPurchaseAvailableUntil)).getText().toString());
        // withText finds the view whose text is "Buy" under the content root.
        RewardsTesting.withText(activity.findViewById(android.R.id.content), "Buy").performClick();
        // The confirmation is a dialog fragment added asynchronously, so the test polls for its
        // tag before taking its view.
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("PurchaseRewardConfirmDialog") != null);
        View confirm = ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("PurchaseRewardConfirmDialog")).requireView();
        assertTrue(shows(confirm, "Buy this reward?"));
        confirm.findViewById(RewardIds.rewardToPurchaseDialogConfirm).performClick();

        // The "RewardPurchasedDialog" tag appearing marks the purchase call as done, so the
        // balance can then be checked.
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("RewardPurchasedDialog") != null);
        // A balance of 600 after paying 100 points means the member starts this test with 700.
        assertEquals(600, RewardsTesting.status(backend, identity).get("balance").getAsInt());
        // The new purchase is the member's first, and its id is 1.
        assertEquals(1, RewardsTesting.firstPurchased(backend, identity).get("id").getAsInt());
        ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("RewardPurchasedDialog"))
                .requireView().findViewById(DrawableIds.confirmButton).performClick();
        // The purchased dialog's confirm button closes the screen, so the test waits for it to
        // finish before reading the result.
        waitFor(activity::isFinishing);
        // The finished screen hands result code 101 back to its caller.
        assertEquals(101, shadowOf(activity).getResultCode());
    }

    @Test
    public void memberBuysARewardForInstantUseAndUsesIt() throws Exception {
        // setClass keeps the extras intentFor packed and only changes the target screen.
        Intent intent = intentFor(1).setClass(RuntimeEnvironment.getApplication(), RewardToInstantPurchaseActivity.class); // cinema ticket
        RewardToInstantPurchaseActivity activity = Robolectric.buildActivity(RewardToInstantPurchaseActivity.class, intent).setup().get();
        // the tag beside the reward's required level (2) names it, and tells no member with the level it is locked
        assertEquals("Required level", ((TextView) activity.findViewById(DrawableIds.instantRewardToPurchaseExclusive)).getText().toString());
        View use = activity.findViewById(DrawableIds.instantRewardToPurchaseUseLayout);
        assertEquals(View.GONE, use.getVisibility()); // nothing to use before it is bought
        RewardsTesting.withText(activity.findViewById(android.R.id.content), "Buy").performClick();
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("PurchaseRewardConfirmDialog") != null);
        ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("PurchaseRewardConfirmDialog"))
                .requireView().findViewById(RewardIds.rewardToPurchaseDialogConfirm).performClick();

        // The toast comes after the purchase call returns, so it is polled for; its exact text is
        // the signal that the purchase went through.
        waitFor(() -> "You bought the reward: use it here when you are at the counter".equals(ShadowToast.getTextOfLatestToast()));
        // With the same starting balance, 300 left means the cinema ticket cost 400.
        assertEquals(300, RewardsTesting.status(backend, identity).get("balance").getAsInt());

        // the purchase is found by the reward's id and used at the stand-in
        assertEquals(View.VISIBLE, use.getVisibility());
        // The use area became visible only after the purchase, so clicking it now acts on the
        // just-bought reward.
        use.performClick();
        waitFor(() -> RewardsTesting.firstPurchased(backend, identity).getAsJsonObject("usage").get("left").getAsInt() == 0);
        // Id 2 is the one the cinema ticket is bought under in PurchasedRewardActivityTest's
        // rewards/2/purchase call.
        assertEquals(2, RewardsTesting.firstPurchased(backend, identity).get("id").getAsInt());
    }

    @Test
    public void rewardAboveTheBalanceCannotBeBought() throws Exception {
        RewardToPurchaseActivity activity = open(2); // spa day, 2000 points

        // The button is disabled as soon as the screen is set up, so no click is needed to prove
        // it cannot be bought.
        assertFalse(activity.findViewById(RewardIds.rewardToPurchaseButton).isEnabled());
    }
}
