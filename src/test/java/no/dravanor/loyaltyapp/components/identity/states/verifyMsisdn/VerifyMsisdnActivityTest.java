package no.dravanor.loyaltyapp.components.identity.states.verifyMsisdn;

import static com.zenronix.loyaltyapp.app.ShellTesting.call;
import static com.zenronix.loyaltyapp.app.ShellTesting.logIn;
import static no.dravanor.loyaltyapp.components.identity.IdentityTesting.me;
import static com.zenronix.loyaltyapp.app.ShellTesting.waitFor;
import static com.zenronix.loyaltyapp.app.ShellTesting.CLUB;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;

import com.zenronix.loyaltyapp.app.ShellTesting;
import loyaltybackend.StubBackend;
import no.dravanor.loyaltyapp.components.identity.IdentityManager;
import no.dravanor.loyaltyapp.components.identity.states.VerifyMsisdnLinkActivity;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J15 a logged-in member without a verified phone number enters one; the stand-in texts the verification link, which verifies it. */
@RunWith(RobolectricTestRunner.class)
public class VerifyMsisdnActivityTest {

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
    public void memberEntersPhoneNumberAndTheVerificationSmsIsSent() throws Exception {
        // a member registered by e-mail, without a phone number, logged in as the login flow (LoginTask) leaves it
        call(backend, "POST", CLUB + "members", null, "{\"password\":\"bo-secret\",\"properties\":{\"email\":\"bo@demo.example\","
                + "\"first_name\":\"Bo\",\"last_name\":\"Lund\"}}");
        IdentityManager identity = logIn(backend, "bo@demo.example", "bo-secret");
        Application app = RuntimeEnvironment.getApplication();

        VerifyMsisdnActivity activity = Robolectric.buildActivity(VerifyMsisdnActivity.class,
                VerifyMsisdnActivity.IntentFactory.createIntent(app, null)).setup().get();
        waitFor(() -> activity.contentViewLayout.getVisibility() == View.VISIBLE); // profile loaded (onResume shows LOADING)

        activity.<EditText>findViewById(com.zenronix.loyaltyapp.app.R.id.msisdn).setText("90000002");
        activity.findViewById(com.zenronix.loyaltyapp.app.R.id.primary).performClick();
        waitFor(activity::isFinishing);

        assertEquals(2, shadowOf(activity).getResultCode());
        JsonObject me = me(backend, identity);
        assertEquals("+4790000002", me.getAsJsonObject("properties").get("msisdn").getAsString());
        assertEquals("unverified", me.get("sms_status").getAsString());

        // the member opens the link in the SMS: App's link handling opens the verification with it
        Intent link = ShellTesting.openLink(backend.getLatestMessage("+4790000002", "msisdn_verification").getLink(),
                VerifyMsisdnLinkActivity.class);
        VerifyMsisdnLinkActivity verify = Robolectric.buildActivity(VerifyMsisdnLinkActivity.class, link).setup().get();
        waitFor(verify::isFinishing);
        assertEquals("verified", me(backend, identity).get("sms_status").getAsString());
    }
}
