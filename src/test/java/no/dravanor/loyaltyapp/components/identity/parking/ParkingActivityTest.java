package no.dravanor.loyaltyapp.components.identity.parking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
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

/** J22 a logged-in member opens the licence-plate screen (Config's default parking screen), adds a plate and saves it. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(application = IdentityTestApp.class)
public class ParkingActivityTest {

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
    public void memberAddsLicencePlateAndSavesIt() throws Exception {
        // Anna logged in as the login flow (LoginTask) leaves it
        JsonObject auth = call(CLUB + "members/oauth/token", null, "{\"grant_type\":\"password\",\"identifier_type\":\"email\","
                + "\"identifier\":\"anna@demo.example\",\"password\":\"anna-secret\"}");
        String token = auth.get("access_token").getAsString();
        JsonObject member = call(CLUB + "members/me", token, null);
        Application app = RuntimeEnvironment.getApplication();
        IdentityManager identity = IdentityManager.getInstance(app, ((IdentityTestApp) app).getFieldError().getMsisdnParser());
        identity.saveEmailCredentials("anna@demo.example", auth.get("refresh_token").getAsString(), token,
                member.get("id").getAsInt(), member.get("person_id").getAsInt());

        // ProfileActivity.showPickerItems starts Config.parkingModuleActivityClass with a plain intent
        Class<?> screen = ((IdentityTestApp) app).getFieldError().getParkingModuleActivityClass();
        assertEquals(ParkingActivity.class, screen);
        ParkingActivity activity = Robolectric.buildActivity(ParkingActivity.class, new Intent(app, screen)).setup().get();
        waitFor(() -> activity.findViewById(ViewIds.layout_identity_license_plate_next_item) != null); // plates loaded

        activity.findViewById(ViewIds.layout_identity_license_plate_next_item).performClick();
        waitFor(() -> activity.findViewById(ViewIds.edit_identity_license_plate_text_input) != null);
        activity.<EditText>findViewById(ViewIds.edit_identity_license_plate_text_input).setText("ev98765");
        activity.findViewById(com.zenronix.loyaltyapp.app.R.id.profile_parking_save).performClick();
        waitFor(() -> activity.findViewById(ViewIds.text_identity_license_plate) != null); // saved and reloaded

        JsonObject me = call(CLUB + "members/me", identity.getUserId(), null);
        assertEquals("[\"EV98765\"]", me.getAsJsonObject("properties").get("license_plate").toString());
    }

    private static JsonObject call(String path, String token, String json) throws Exception {
        Request.Builder request = new Request.Builder().url(IdentityTestApp.backend.baseUrl() + path)
                .header("X-Client-Authorization", "client-key");
        if (token != null) request.header("Authorization", "Bearer " + token);
        if (json != null) request.post(RequestBody.create(MediaType.get("application/json"), json));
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
