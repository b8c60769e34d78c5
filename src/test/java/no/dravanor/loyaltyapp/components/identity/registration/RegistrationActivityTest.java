/*
 * Registers members through RegistrationActivity against a StubBackend. submitRegistration opens
 * the e-mail registration intent, waits for the schema-built form, fills it in by "field:" tags
 * with marketing e-mails accepted, and submits it. One test follows a new address through to
 * auto-login and then reads the member back from /members/me with the new access token, comparing
 * properties, card number and consent. The other uses an address already in the seeded data and
 * waits only for the verification toast.
 */
package no.dravanor.loyaltyapp.components.identity.registration;

import static com.zenronix.loyaltyapp.app.ShellTesting.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import com.zenronix.loyaltyapp.app.ShellTesting;
import loyaltybackend.StubBackend;
import no.dravanor.loyaltyapp.components.identity.IdentityManager;
import no.dravanor.loyaltyapp.components.identity.ViewIds;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** register a new member by e-mail: the form built from the member schema, then the auto-login, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class RegistrationActivityTest {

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
    public void newMemberRegistersByEmailAndIsLoggedIn() throws Exception {
        RegistrationActivity activity = submitRegistration("nora@demo.example", "nora-secret", "Nora", "Nilsen");
        // The e-mail field comes prefilled from the intent; submitRegistration types only the
        // confirmation field.
        assertEquals("nora@demo.example", field(activity.getWindow().getDecorView(), "registrationEmail").getText().toString());
        // Registration and the login that follows run asynchronously, so the test waits for the
        // activity to finish before checking the results.
        waitFor(activity::isFinishing);

        // registered, logged in with the new password, and closed with "registration done"
        assertEquals(3, shadowOf(activity).getResultCode());
        IdentityManager identity = IdentityManager.getInstance(RuntimeEnvironment.getApplication(),
                ShellTesting.app().getFieldError().getMsisdnParser());
        assertTrue(identity.isLoggedIn());
        assertEquals("nora@demo.example", identity.getEmail());
        // Reads the member straight from the backend with a bearer token, so the checks see what
        // was stored rather than what the app holds.
        JsonObject me = JsonParser.parseString(new OkHttpClient().newCall(new Request.Builder()
                .url(backend.baseUrl() + "/v3/loyalty_clubs/demo-club/members/me")
                .header("X-Client-Authorization", "client-key")
                .header("Authorization", "Bearer " + identity.getAccessToken()).build()).execute().body().string())
                .getAsJsonObject();
        // The card number the app keeps must equal the member id from the backend, compared as
        // strings.
        assertEquals(me.get("id").getAsString(), identity.getCardNumber());
        JsonObject properties = me.getAsJsonObject("properties");
        assertEquals("nora@demo.example", properties.get("email").getAsString());
        assertEquals("Nora", properties.get("first_name").getAsString());
        assertEquals("Nilsen", properties.get("last_name").getAsString());
        // 0150 is the zip code that submitRegistration always types.
        assertEquals("0150", properties.get("zip_code").getAsString());
        // Clicking the first email_marketing option must end up stored as consent status true.
        assertTrue(me.getAsJsonObject("consents").getAsJsonObject("email_marketing").get("status").getAsBoolean());
    }

    @Test
    public void registeringWithAnEmailAlreadyTakenSaysTheVerificationWasSent() throws Exception {
        submitRegistration("anna@demo.example", "other-secret", "Anna", "Berg");
        // A taken address shows only as this toast, so the test waits for the toast text rather
        // than for the activity to finish.
        waitFor(() -> "We sent you a verification message".equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Opens the form as LoginActivity does for an unknown e-mail (ActivityRegistrationNavigator.startRegistration(email)),
     * fills it in with marketing e-mails accepted, and submits it.
     */
    private static RegistrationActivity submitRegistration(String email, String password, String firstName, String lastName)
            throws Exception {
        // buildEmailIntent carries the address, which is why the main e-mail field needs no
        // typing.
        RegistrationActivity activity = Robolectric.buildActivity(RegistrationActivity.class,
                RegistrationActivity.buildEmailIntent(RuntimeEnvironment.getApplication(), email)).setup().get();
        View root = activity.getWindow().getDecorView();
        // The form is built from the member schema after a load; touching fields before first_name
        // exists would find null views.
        waitFor(() -> root.findViewWithTag("field:first_name") != null);

        // The confirmation fields get the same values as the ones they confirm.
        field(root, "registrationEmailConfirm").setText(email);
        field(root, "registrationPassword").setText(password);
        field(root, "registrationPasswordConfirm").setText(password);
        field(root, "first_name").setText(firstName);
        field(root, "last_name").setText(lastName);
        field(root, "zip_code").setText("0150");
        // Child 0 of the consent group is the first option, which the first test expects to be
        // stored as accepted.
        root.<RadioGroup>findViewWithTag("field:email_marketing").getChildAt(0).performClick();
        // Returns right after the click; each caller waits for the outcome it expects.
        activity.findViewById(ViewIds.registrationSubmit).performClick();
        return activity;
    }

    /** A field of the schema form, found by the tag PropertyFormBuilder's views carry ("field:" + property). */
    private static EditText field(View root, String property) {
        // Returns null when no view carries the tag; a tag on a view that is not an EditText
        // throws ClassCastException.
        return root.findViewWithTag("field:" + property);
    }
}
