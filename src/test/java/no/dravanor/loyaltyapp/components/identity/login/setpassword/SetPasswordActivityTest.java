/*
 * Exercises the password-reset flow end to end. An HTTP post asks the StubBackend to send a reset
 * message, and ShellTesting.openLink turns the recorded link into an intent for
 * SetPasswordActivity. The test fills in and submits the form, then answers the permission prompt.
 * It checks that the activity finished with RESULT_OK, that IdentityManager is logged in as the
 * member, and that the token endpoint now accepts the new password and not the old one. The
 * helpers login and post build those raw HTTP calls.
 */
package no.dravanor.loyaltyapp.components.identity.login.setpassword;

import static com.zenronix.loyaltyapp.app.ShellTesting.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.EditText;

import com.zenronix.loyaltyapp.app.ShellTesting;
import loyaltybackend.StubBackend;
import no.dravanor.loyaltyapp.components.identity.IdentityManager;
import no.dravanor.loyaltyapp.components.identity.ViewIds;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** set a new password from the e-mailed reset link (?email=&token=), opened through App's link handling; the app then logs the member in with it. */
@RunWith(RobolectricTestRunner.class)
public class SetPasswordActivityTest {
    /**
     * Path prefix for the club's API under the backend's base URL; post appends it to
     * backend.baseUrl().
     */
    private static final String CLUB = "/v3/loyalty_clubs/demo-club/";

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
    public void memberSetsANewPasswordFromTheLinkAndIsLoggedInWithIt() throws Exception {
        // the member asked for a reset; the stand-in e-mailed the link, which the member opens
        post(CLUB + "members/by_email/anna@demo.example/send_password_reset_token", "").close();
        // The link is the one the backend recorded for the reset message, so the reset post must
        // come first or there is no message to read.
        Intent link = ShellTesting.openLink(backend.getLatestMessage("anna@demo.example", "password_reset").getLink(),
                SetPasswordActivity.class);
        SetPasswordActivity activity = Robolectric.buildActivity(SetPasswordActivity.class, link).setup().get();
        activity.<EditText>findViewById(ViewIds.password).setText("anna-new-secret");
        activity.<EditText>findViewById(ViewIds.repeatPassword).setText("anna-new-secret");
        // Both password fields carry the same value; the test knows the submit's work has ended by
        // waiting for the permission request it leads to.
        activity.findViewById(ViewIds.submitButton).performClick();
        waitFor(() -> shadowOf(activity).getLastRequestedPermission() != null);

        // Robolectric does not answer permission requests, so the grant is handed to the activity
        // directly.
        activity.onRequestPermissionsResult(23, new String[]{"android.permission.POST_NOTIFICATIONS"},
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertTrue(activity.isFinishing());
        // -1 is Activity.RESULT_OK.
        assertEquals(-1, shadowOf(activity).getResultCode());

        IdentityManager identity = IdentityManager.getInstance(RuntimeEnvironment.getApplication(),
                ShellTesting.app().getFieldError().getMsisdnParser());
        assertTrue(identity.isLoggedIn());
        assertEquals("anna@demo.example", identity.getEmail());
        // Both responses are opened in one try-with-resources, so their bodies are closed even if
        // an assertion fails.
        try (Response oldPassword = post(CLUB + "members/oauth/token", login("anna-secret"));
             Response newPassword = post(CLUB + "members/oauth/token", login("anna-new-secret"))) {
            // The old password gets 461 and the new one 200, which shows the reset replaced the
            // password and did not add a second one.
            assertEquals(461, oldPassword.code());
            assertEquals(200, newPassword.code());
        }
    }

    /**
     * Builds the JSON body of a password grant for the seeded e-mail; the password is pasted in as
     * is, so it must not contain characters that JSON needs escaped.
     */
    private static String login(String password) {
        return "{\"grant_type\":\"password\",\"identifier_type\":\"email\",\"identifier\":\"anna@demo.example\",\"password\":\"" + password + "\"}";
    }

    /**
     * Sends a blocking POST with the client key header and a JSON body; the caller owns the
     * Response and must close it, as the reset call and the try block do.
     */
    private static Response post(String path, String json) throws Exception {
        return new OkHttpClient().newCall(new Request.Builder().url(backend.baseUrl() + path)
                .header("X-Client-Authorization", "client-key")
                .post(RequestBody.create(MediaType.get("application/json"), json)).build()).execute();
    }
}
