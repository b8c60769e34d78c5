package no.dravanor.loyaltyapp.components.identity.consents;

import static com.zenronix.loyaltyapp.app.ShellTesting.logIn;
import static no.dravanor.loyaltyapp.components.identity.IdentityTesting.me;
import static com.zenronix.loyaltyapp.app.ShellTesting.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zenronix.loyaltyapp.app.R;
import com.zenronix.loyaltyapp.app.ShellTesting;

import loyaltybackend.StubBackend;
import no.dravanor.loyaltyapp.components.identity.IdentityManager;
import no.dravanor.loyaltyapp.components.identity.ViewIds;
import no.dravanor.loyaltyapp.components.identity.consents.dialog.ConsentDialogFragment;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** a logged-in member with required consents unanswered answers the consent pages; the stand-in stores the answers. */
@RunWith(RobolectricTestRunner.class)
public class ConsentsAcceptanceActivityTest {

    private static StubBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        // the club requires both marketing consents (with answer labels in its translations); Anna and Per (who has no
        // phone number) have answered neither
        JsonObject data = ShellTesting.shippedData();
        JsonObject consents = data.getAsJsonObject("member_schema").getAsJsonObject("consents");
        for (String key : consents.keySet()) consents.getAsJsonObject(key).addProperty("required", true);
        data.getAsJsonArray("members").get(0).getAsJsonObject().remove("consents");
        data.getAsJsonArray("members").get(2).getAsJsonObject().remove("consents");
        JsonObject texts = data.getAsJsonObject("translations").getAsJsonObject("en").getAsJsonObject("consents");
        for (String key : consents.keySet()) {
            texts.addProperty(key + ".__yes__", "Yes");
            texts.addProperty(key + ".__no__", "No");
        }
        backend = ShellTesting.startBackend(data.toString());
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
    public void memberAnswersRequiredConsentsAndTheyAreSaved() throws Exception {
        // Anna logged in as the login flow (LoginTask) leaves it
        IdentityManager identity = logIn(backend, "anna@demo.example", "anna-secret");
        ActivityController<ConsentsAcceptanceActivity> controller = openAndAcceptEmailMarketing();
        ConsentsAcceptanceActivity activity = controller.get();
        clickOnPage(activity, 2, R.id.identity_consent_no);   // sms_marketing: no
        waitFor(activity::isFinishing);
        controller.pause().stop().destroy(); // as the system does after finish(): the presenter leaves the event bus

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        JsonObject saved = me(backend, identity).getAsJsonObject("consents");
        assertTrue(saved.getAsJsonObject("email_marketing").get("status").getAsBoolean());
        assertEquals(false, saved.getAsJsonObject("sms_marketing").get("status").getAsBoolean());
    }

    @Test
    public void phoneNumberGivenInTheConsentDialogAfterRotationAcceptsTheSmsConsent() throws Exception {
        // Per has no phone number: "yes" to SMS opens the dialog; after a rotation its save still moves the screen on
        IdentityManager identity = logIn(backend, "per@demo.example", "per-secret");
        ActivityController<ConsentsAcceptanceActivity> controller = openAndAcceptEmailMarketing();
        ConsentsAcceptanceActivity before = controller.get();
        clickOnPage(before, 2, R.id.identity_consent_yes);  // sms_marketing: yes, which asks for the phone number
        String tag = ConsentDialogFragment.class.getSimpleName();
        waitFor(() -> before.getSupportFragmentManager().findFragmentByTag(tag) != null);

        ConsentsAcceptanceActivity activity = controller.recreate().get(); // rotated: the dialog is restored
        ConsentDialogFragment dialog = (ConsentDialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        ((EditText) dialog.requireView().findViewById(ViewIds.consent_value)).setText("+4791234567");
        dialog.requireView().findViewById(ViewIds.consent_save).performClick();
        waitFor(activity::isFinishing);
        controller.pause().stop().destroy();

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        JsonObject me = me(backend, identity);
        assertEquals("+4791234567", me.getAsJsonObject("properties").get("msisdn").getAsString());
        assertTrue(me.getAsJsonObject("consents").getAsJsonObject("sms_marketing").get("status").getAsBoolean());
    }

    /** The screen as the launcher starts it (intentFor<ConsentsAcceptanceActivity>()), past its intro, email_marketing: yes. */
    private static ActivityController<ConsentsAcceptanceActivity> openAndAcceptEmailMarketing() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ActivityController<ConsentsAcceptanceActivity> controller = Robolectric.buildActivity(
                ConsentsAcceptanceActivity.class, new Intent(app, ConsentsAcceptanceActivity.class)).setup();
        ConsentsAcceptanceActivity activity = controller.get();
        waitFor(() -> activity.findViewById(R.id.identity_consents_continue) != null); // intro page shown
        activity.findViewById(R.id.identity_consents_continue).performClick();
        waitFor(() -> activity.pager.getCurrentItem() == 1);
        clickOnPage(activity, 1, R.id.identity_consent_yes);  // email_marketing: yes
        waitFor(() -> activity.pager.getCurrentItem() == 2);
        return controller;
    }

    /** Clicks the button on the pager's page for the given position (the fragment's view, not a neighbour's). */
    private static void clickOnPage(ConsentsAcceptanceActivity activity, int position, int buttonId) {
        androidx.fragment.app.Fragment page = (androidx.fragment.app.Fragment)
                activity.pager.getAdapter().instantiateItem(activity.pager, position);
        TextView button = page.requireView().findViewById(buttonId);
        assertEquals(buttonId == R.id.identity_consent_yes ? "Yes" : "No", button.getText().toString());
        button.performClick();
    }
}
