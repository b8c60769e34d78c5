/*
 * Drives the phone-number verification flow against a stub backend that both tests share. The
 * backend starts once per class, each test logs in and builds activities, and process state is
 * cleared after each test. The first test follows the home screen's redirect into the verification
 * screen and submits a changed number. It then feeds the texted link to the link activity. The
 * second test restarts the backend and advances its clock, so the screen has to load the profile
 * after the access token has expired.
 */
package no.dravanor.loyaltyapp.components.identity.states.verifyMsisdn;

import static com.zenronix.loyaltyapp.app.ShellTesting.logIn;
import static no.dravanor.loyaltyapp.components.identity.IdentityTesting.me;
import static com.zenronix.loyaltyapp.app.ShellTesting.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;

import com.zenronix.loyaltyapp.app.HomeWebActivity;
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

/**
 * a member whose phone number is not verified starts the app: over the home screen App's member states open the
 * verification screen; she corrects the number, the stand-in texts the verification link to it, and the link verifies it.
 */
@RunWith(RobolectricTestRunner.class)
public class VerifyMsisdnActivityTest {

    /**
     * Static because the class-level hooks own it; the second test reassigns it on restart, so the
     * after-class hook stops whichever instance is current.
     */
    private static StubBackend backend;

    @BeforeClass
    public static void startBackend() {
        backend = ShellTesting.startBackend(null);
    }

    @After
    public void forgetProcessState() {
        // Runs after every test, so state left by one test's login and activities does not carry
        // into the next while the backend keeps running.
        ShellTesting.forgetProcessState();
    }

    @AfterClass
    public static void stopBackend() {
        ShellTesting.stopBackend(backend);
    }

    @Test
    public void memberWithUnverifiedNumberIsTakenToVerifyItAndTheSmsIsSent() throws Exception {
        // The returned manager supplies the token that me() uses to read the member record back
        // from the backend.
        IdentityManager identity = logIn(backend, "kari@demo.example", "kari-secret"); // data.json: +4790000003 unverified
        HomeWebActivity home = ShellTesting.startToHome();
        // The redirect is started asynchronously, so poll until one is queued; peek leaves it in
        // place for the get below, which removes it.
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(VerifyMsisdnActivity.class.getName(), next.getComponent().getClassName());

        VerifyMsisdnActivity activity = Robolectric.buildActivity(VerifyMsisdnActivity.class, next).setup().get();
        waitFor(() -> activity.contentViewLayout.getVisibility() == View.VISIBLE); // profile loaded (onResume shows LOADING)
        EditText number = activity.findViewById(com.zenronix.loyaltyapp.app.R.id.msisdn);
        // The number is shown without its country prefix: the backend's +4790000003 appears as
        // 90000003.
        assertEquals("90000003", number.getText().toString());

        number.setText("90000004");
        activity.findViewById(com.zenronix.loyaltyapp.app.R.id.primary).performClick();
        // Submitting finishes the activity once the update is done, so the wait is on isFinishing
        // rather than on a view.
        waitFor(activity::isFinishing);

        // The test expects result code 2 here, not RESULT_OK (-1).
        assertEquals(2, shadowOf(activity).getResultCode());
        JsonObject me = me(backend, identity);
        // The typed local number 90000004 is stored with the +47 prefix added, and the changed
        // number's SMS status goes back to unverified.
        assertEquals("+4790000004", me.getAsJsonObject("properties").get("msisdn").getAsString());
        assertEquals("unverified", me.get("sms_status").getAsString());

        // she opens the link in the SMS: App's link handling opens the verification with it
        Intent link = ShellTesting.openLink(backend.getLatestMessage("+4790000004", "msisdn_verification").getLink(),
                VerifyMsisdnLinkActivity.class);
        // The link activity verifies and finishes on its own; only after it has finished must the
        // backend report verified.
        VerifyMsisdnLinkActivity verify = Robolectric.buildActivity(VerifyMsisdnLinkActivity.class, link).setup().get();
        waitFor(verify::isFinishing);
        assertEquals("verified", me(backend, identity).get("sms_status").getAsString());
    }

    @Test
    public void anExpiredAccessTokenIsRefreshedAndTheNumberStillShows() throws Exception {
        // Restarting drops the first test's changed number, so the stored number reads 90000003
        // again.
        backend = ShellTesting.restartBackend(backend);
        logIn(backend, "kari@demo.example", "kari-secret");
        backend.advanceClock(2 * 3600); // past the access token's hour

        // Launched directly with a plain intent rather than through the home redirect.
        VerifyMsisdnActivity activity = Robolectric.buildActivity(VerifyMsisdnActivity.class,
                new Intent(ShellTesting.app(), VerifyMsisdnActivity.class)).setup().get();
        waitFor(() -> activity.contentViewLayout.getVisibility() == View.VISIBLE);

        EditText number = activity.findViewById(com.zenronix.loyaltyapp.app.R.id.msisdn);
        assertEquals("90000003", number.getText().toString());
    }
}
