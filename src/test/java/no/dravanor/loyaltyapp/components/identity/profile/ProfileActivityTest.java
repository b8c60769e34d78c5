package no.dravanor.loyaltyapp.components.identity.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.function.BooleanSupplier;

import loyaltybackend.StubBackend;
import no.dravanor.loyaltyapp.components.identity.IdentityManager;
import no.dravanor.loyaltyapp.components.identity.IdentityTestApp;
import no.dravanor.loyaltyapp.components.identity.ViewIds;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** J16 a logged-in member edits the profile and saves; J23 ends the membership from it. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(application = IdentityTestApp.class)
public class ProfileActivityTest {

    private static final String CLUB = "/v3/loyalty_clubs/demo-club/";

    @Before
    public void setUp() {
        IdentityTestApp.backend = StubBackend.start(0);
    }

    @After
    public void tearDown() {
        IdentityTestApp.backend.stop();
    }

    @Test
    public void memberEditsFirstNameAndZipCodeAndSaves() throws Exception {
        IdentityManager identity = logIn("anna@demo.example", "anna-secret");
        Application app = RuntimeEnvironment.getApplication();
        ProfileActivity activity = Robolectric.buildActivity(ProfileActivity.class,
                new Intent(app, ProfileActivity.class)).setup().get();
        View root = activity.getWindow().getDecorView();
        waitFor(() -> root.findViewWithTag("field:first_name") != null);
        assertEquals("Anna", field(root, "first_name").getText().toString());

        field(root, "first_name").setText("Annika");
        field(root, "zip_code").setText("0151");
        activity.findViewById(ViewIds.saveButton).performClick();
        waitFor(() -> "Annika".equals(me(identity).getAsJsonObject("properties").get("first_name").getAsString()));

        JsonObject properties = me(identity).getAsJsonObject("properties");
        assertEquals("0151", properties.get("zip_code").getAsString());
        assertEquals("Berg", properties.get("last_name").getAsString());
    }

    @Test
    public void memberEndsTheMembershipAndTheAccountIsDeleted() throws Exception {
        IdentityManager identity = logIn("anna@demo.example", "anna-secret");
        Application app = RuntimeEnvironment.getApplication();
        ProfileActivity activity = Robolectric.buildActivity(ProfileActivity.class,
                new Intent(app, ProfileActivity.class)).setup().get();
        View root = activity.getWindow().getDecorView();
        waitFor(() -> root.findViewWithTag("field:end_membership") != null);

        root.findViewWithTag("field:end_membership").performClick();
        ShadowLooper.idleMainLooper();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(activity::isFinishing);

        assertTrue(me(identity).has("error")); // the stand-in no longer knows the member
    }

    /** A member logged in as the login flow (LoginTask) leaves it. */
    static IdentityManager logIn(String email, String password) throws Exception {
        JsonObject auth = JsonParser.parseString(call(new Request.Builder().url(IdentityTestApp.backend.baseUrl() + CLUB
                + "members/oauth/token").post(RequestBody.create(MediaType.get("application/json"), "{\"grant_type\":\"password\","
                + "\"identifier_type\":\"email\",\"identifier\":\"" + email + "\",\"password\":\"" + password + "\"}")))).getAsJsonObject();
        JsonObject member = JsonParser.parseString(call(new Request.Builder().url(IdentityTestApp.backend.baseUrl() + CLUB
                + "members/me").header("Authorization", "Bearer " + auth.get("access_token").getAsString()))).getAsJsonObject();
        Application app = RuntimeEnvironment.getApplication();
        IdentityManager identity = IdentityManager.getInstance(app, ((IdentityTestApp) app).getFieldError().getMsisdnParser());
        identity.saveEmailCredentials(email, auth.get("refresh_token").getAsString(), auth.get("access_token").getAsString(),
                member.get("id").getAsInt(), member.get("person_id").getAsInt());
        return identity;
    }

    static JsonObject me(IdentityManager identity) {
        try {
            return JsonParser.parseString(call(new Request.Builder().url(IdentityTestApp.backend.baseUrl() + CLUB + "members/me")
                    .header("Authorization", "Bearer " + identity.getUserId()))).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String call(Request.Builder request) throws Exception {
        return new OkHttpClient().newCall(request.header("X-Client-Authorization", "client-key").build()).execute().body().string();
    }

    /** A field of the schema form, found by the tag PropertyFormBuilder's views carry ("field:" + property). */
    private static EditText field(View root, String property) {
        return root.findViewWithTag("field:" + property);
    }

    /** Runs the main looper until the condition holds; network calls run on Rx's io threads. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        ShadowLooper.idleMainLooper();
        assertTrue("timed out", condition.getAsBoolean());
    }
}
