package no.dravanor.loyaltyapp.components.identity.forced_profile_update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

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
import org.robolectric.shadows.ShadowLooper;

/** J19 a logged-in member whose profile lacks a required field is made to fill it in; the stand-in then has it. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(application = IdentityTestApp.class)
public class ProfileUpdateActivityTest {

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
    public void memberFillsMissingRequiredFieldAndTheFlowFinishes() throws Exception {
        // Anna, logged in as LoginTask leaves it, whose required last name has gone missing
        JsonObject auth = call("POST", CLUB + "members/oauth/token", null, "{\"grant_type\":\"password\",\"identifier_type\":"
                + "\"email\",\"identifier\":\"anna@demo.example\",\"password\":\"anna-secret\"}");
        String token = auth.get("access_token").getAsString();
        JsonObject member = call("PUT", CLUB + "members/me", token, "{\"properties\":{\"last_name\":null},\"validate_partially\":true}");
        Application app = RuntimeEnvironment.getApplication();
        IdentityManager identity = IdentityManager.getInstance(app, ((IdentityTestApp) app).getFieldError().getMsisdnParser());
        identity.saveEmailCredentials("anna@demo.example", auth.get("refresh_token").getAsString(), token,
                member.get("id").getAsInt(), member.get("person_id").getAsInt());

        ProfileUpdateActivity activity = Robolectric.buildActivity(ProfileUpdateActivity.class,
                new Intent(app, ProfileUpdateActivity.class)).setup().get();
        View root = activity.getWindow().getDecorView();
        waitFor(() -> activity.findViewById(ViewIds.start_button) != null); // missing fields found: start page shown
        activity.findViewById(ViewIds.start_button).performClick();
        waitFor(() -> root.findViewWithTag("field:last_name") != null);

        root.<EditText>findViewWithTag("field:last_name").setText("Dahl");
        activity.findViewById(ViewIds.next_button).performClick();
        waitFor(activity::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        JsonObject me = call("GET", CLUB + "members/me", identity.getUserId(), null);
        assertEquals("Dahl", me.getAsJsonObject("properties").get("last_name").getAsString());
        assertEquals("Anna", me.getAsJsonObject("properties").get("first_name").getAsString());
    }

    private static JsonObject call(String method, String path, String token, String json) throws Exception {
        Request.Builder request = new Request.Builder().url(IdentityTestApp.backend.baseUrl() + path)
                .header("X-Client-Authorization", "client-key")
                .method(method, json == null ? null : RequestBody.create(MediaType.get("application/json"), json));
        if (token != null) request.header("Authorization", "Bearer " + token);
        return JsonParser.parseString(new OkHttpClient().newCall(request.build()).execute().body().string()).getAsJsonObject();
    }

    /** Runs the main looper until the condition holds; network calls run on Rx's io threads. */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        ShadowLooper.idleMainLooper();
        assertTrue("timed out", condition.getAsBoolean());
    }
}
