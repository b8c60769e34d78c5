package no.dravanor.loyaltyapp.components.identity.verifychannel;

import static no.dravanor.loyaltyapp.components.identity.IdentityTesting.call;
import static no.dravanor.loyaltyapp.components.identity.IdentityTesting.logIn;
import static no.dravanor.loyaltyapp.components.identity.IdentityTesting.me;
import static no.dravanor.loyaltyapp.components.identity.IdentityTesting.waitFor;
import static no.dravanor.loyaltyapp.components.identity.IdentityTesting.CLUB;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import loyaltybackend.StubBackend;
import no.dravanor.loyaltyapp.components.identity.IdentityManager;
import no.dravanor.loyaltyapp.components.identity.IdentityTestApp;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J14 a logged-in member opens the e-mailed verification link (?email=&token=); the address becomes verified. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(application = IdentityTestApp.class)
public class VerifyChannelActivityTest {
    @Before
    public void setUp() {
        IdentityTestApp.backend = StubBackend.start(0);
    }

    @After
    public void tearDown() {
        IdentityTestApp.backend.stop();
    }

    @Test
    public void loggedInMemberVerifiesEmailFromTheLink() throws Exception {
        // a new member (the stand-in e-mails the verification code on registration), logged in as LoginTask leaves it
        call("POST", CLUB + "members", null, "{\"password\":\"bo-secret\",\"properties\":{\"email\":\"bo@demo.example\","
                + "\"first_name\":\"Bo\",\"last_name\":\"Lund\"}}");
        IdentityManager identity = logIn("bo@demo.example", "bo-secret");
        String token = IdentityTestApp.backend.getLatestCode("bo@demo.example", "email_verification");
        assertNotNull(token);
        assertEquals("unverified", me(identity).get("email_status").getAsString());

        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://demo.example/verify?email=bo%40demo.example&token=" + token));
        VerifyChannelActivity activity = Robolectric.buildActivity(VerifyChannelActivity.class, link).setup().get();
        waitFor(activity::isFinishing);

        assertEquals(-1, shadowOf(activity).getResultCode());
        assertEquals("verified", me(identity).get("email_status").getAsString());
    }
}
