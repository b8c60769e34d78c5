/*
 * Checks e-mail verification through the link flow. A member is registered by a direct POST to the
 * club's members endpoint and then logged in. The link from the latest verification e-mail the
 * backend recorded for that address is routed to the verification activity. The test asserts both
 * the activity's result and the email_status read back from the backend.
 */
package no.dravanor.loyaltyapp.components.identity.verifychannel;

import static com.zenronix.loyaltyapp.app.ShellTesting.call;
import static com.zenronix.loyaltyapp.app.ShellTesting.logIn;
import static no.dravanor.loyaltyapp.components.identity.IdentityTesting.me;
import static com.zenronix.loyaltyapp.app.ShellTesting.waitFor;
import static com.zenronix.loyaltyapp.app.ShellTesting.CLUB;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.zenronix.loyaltyapp.app.ShellTesting;
import loyaltybackend.StubBackend;
import no.dravanor.loyaltyapp.components.identity.IdentityManager;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** a logged-in member opens the e-mailed verification link (?email=&token=) through App's link handling; the address becomes verified. */
@RunWith(RobolectricTestRunner.class)
public class VerifyChannelActivityTest {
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
    public void loggedInMemberVerifiesEmailFromTheLink() throws Exception {
        // a new member (the stand-in e-mails the verification code on registration), logged in as LoginTask leaves it
        call(backend, "POST", CLUB + "members", null, "{\"password\":\"bo-secret\",\"properties\":{\"email\":\"bo@demo.example\","
                + "\"first_name\":\"Bo\",\"last_name\":\"Lund\"}}");
        // Login comes after registration because the member must exist first; the returned manager
        // supplies the token for the status reads.
        IdentityManager identity = logIn(backend, "bo@demo.example", "bo-secret");
        // Pins the starting state, so the final assertion shows that the link did the verifying.
        assertEquals("unverified", me(backend, identity).get("email_status").getAsString());

        // Takes the most recent e-mail verification message for the new address and resolves its
        // link toward VerifyChannelActivity; the returned intent launches it.
        Intent link = ShellTesting.openLink(backend.getLatestMessage("bo@demo.example", "email_verification").getLink(),
                VerifyChannelActivity.class);
        VerifyChannelActivity activity = Robolectric.buildActivity(VerifyChannelActivity.class, link).setup().get();
        waitFor(activity::isFinishing);

        // -1 is Activity.RESULT_OK, unlike the result code 2 the number-change screen returns.
        assertEquals(-1, shadowOf(activity).getResultCode());
        assertEquals("verified", me(backend, identity).get("email_status").getAsString());
    }
}
