package no.dravanor.loyaltyapp.components.identity.states.verifyMsisdn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.function.BooleanSupplier;

import loyaltybackend.StubBackend;
import no.dravanor.loyaltyapp.components.identity.IdentityManager;
import no.dravanor.loyaltyapp.components.identity.IdentityTestApp;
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

/** J15 a logged-in member without a verified phone number enters one; the stand-in texts the verification code. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(application = IdentityTestApp.class)
public class VerifyMsisdnActivityTest {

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
    public void memberEntersPhoneNumberAndTheVerificationSmsIsSent() throws Exception {
        // a member registered by e-mail, without a phone number, logged in as the login flow (LoginTask) leaves it
        JsonObject member = post(CLUB + "members", "{\"password\":\"bo-secret\",\"properties\":{\"email\":\"bo@demo.example\","
                + "\"first_name\":\"Bo\",\"last_name\":\"Lund\"}}");
        JsonObject auth = post(CLUB + "members/oauth/token", "{\"grant_type\":\"password\",\"identifier_type\":\"email\","
                + "\"identifier\":\"bo@demo.example\",\"password\":\"bo-secret\"}");
        Application app = RuntimeEnvironment.getApplication();
        IdentityManager identity = IdentityManager.getInstance(app, ((IdentityTestApp) app).getFieldError().getMsisdnParser());
        identity.saveEmailCredentials("bo@demo.example", auth.get("refresh_token").getAsString(),
                auth.get("access_token").getAsString(), member.get("id").getAsInt(), member.get("person_id").getAsInt());

        VerifyMsisdnActivity activity = Robolectric.buildActivity(VerifyMsisdnActivity.class,
                VerifyMsisdnActivity.IntentFactory.createIntent(app, null)).setup().get();
        waitFor(() -> activity.contentViewLayout.getVisibility() == View.VISIBLE); // profile loaded (onResume shows LOADING)

        activity.<EditText>findViewById(com.zenronix.loyaltyapp.app.R.id.msisdn).setText("90000002");
        activity.findViewById(com.zenronix.loyaltyapp.app.R.id.primary).performClick();
        waitFor(activity::isFinishing);

        assertNotNull(IdentityTestApp.backend.getLatestCode("+4790000002", "msisdn_verification"));
        assertEquals(2, shadowOf(activity).getResultCode());
        JsonObject me = JsonParser.parseString(new OkHttpClient().newCall(new Request.Builder()
                .url(IdentityTestApp.backend.baseUrl() + CLUB + "members/me").header("X-Client-Authorization", "client-key")
                .header("Authorization", "Bearer " + identity.getUserId()).build()).execute().body().string()).getAsJsonObject();
        assertEquals("+4790000002", me.getAsJsonObject("properties").get("msisdn").getAsString());
        assertEquals("unverified", me.get("sms_status").getAsString());
    }

    private static JsonObject post(String path, String json) throws Exception {
        String body = new OkHttpClient().newCall(new Request.Builder().url(IdentityTestApp.backend.baseUrl() + path)
                .header("X-Client-Authorization", "client-key")
                .post(RequestBody.create(MediaType.get("application/json"), json)).build()).execute().body().string();
        return JsonParser.parseString(body).getAsJsonObject();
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
