package no.dravanor.loyaltyapp.components.identity.memberCardQrCode;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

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

/** J21 a logged-in member opens the member card QR code: it encodes the member's card number. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(application = IdentityTestApp.class)
public class MemberCardQrCodeActivityTest {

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
    public void loggedInMemberSeesTheirCardNumberAsQrCode() throws Exception {
        // the seeded member, logged in as the login flow (LoginTask) leaves it
        JsonObject auth = post(CLUB + "members/oauth/token", "{\"grant_type\":\"password\",\"identifier_type\":\"email\","
                + "\"identifier\":\"anna@demo.example\",\"password\":\"anna-secret\"}");
        JsonObject me = JsonParser.parseString(new OkHttpClient().newCall(new Request.Builder()
                .url(IdentityTestApp.backend.baseUrl() + CLUB + "members/me").header("X-Client-Authorization", "client-key")
                .header("Authorization", "Bearer " + auth.get("access_token").getAsString()).build()).execute().body().string())
                .getAsJsonObject();
        Application app = RuntimeEnvironment.getApplication();
        IdentityManager identity = IdentityManager.getInstance(app, ((IdentityTestApp) app).getFieldError().getMsisdnParser());
        identity.saveEmailCredentials("anna@demo.example", auth.get("refresh_token").getAsString(),
                auth.get("access_token").getAsString(), me.get("id").getAsInt(), me.get("person_id").getAsInt());

        MemberCardQrCodeActivity activity = Robolectric.buildActivity(MemberCardQrCodeActivity.class).setup().get();

        ImageView qr = activity.findViewById(com.zenronix.loyaltyapp.app.R.id.member_card_qr_code);
        Bitmap bitmap = ((BitmapDrawable) qr.getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        String shown = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
        assertEquals(String.valueOf(me.get("id").getAsInt()), shown);
    }

    private static JsonObject post(String path, String json) throws Exception {
        String body = new OkHttpClient().newCall(new Request.Builder().url(IdentityTestApp.backend.baseUrl() + path)
                .header("X-Client-Authorization", "client-key")
                .post(RequestBody.create(MediaType.get("application/json"), json)).build()).execute().body().string();
        return JsonParser.parseString(body).getAsJsonObject();
    }
}
