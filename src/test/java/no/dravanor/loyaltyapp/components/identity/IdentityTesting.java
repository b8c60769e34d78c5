package no.dravanor.loyaltyapp.components.identity;

import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import com.zenronix.loyaltyapp.app.ShellTesting;

import java.util.function.BooleanSupplier;

import loyaltybackend.StubBackend;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** What the identity screen tests share: calls to the stand-in, a member logged in as the login flow leaves it, waiting. */
public final class IdentityTesting {
    public static final String CLUB = "/v3/loyalty_clubs/demo-club/";

    private IdentityTesting() {
    }

    /** One call to the stand-in's club API, as the app's client makes it (a bearer token when given). */
    public static JsonObject call(String method, String path, String token, String json) throws Exception {
        Request.Builder request = new Request.Builder().url(IdentityTestApp.backend.baseUrl() + path)
                .header("X-Client-Authorization", "client-key")
                .method(method, json == null ? null : RequestBody.create(MediaType.get("application/json"), json));
        if (token != null) request.header("Authorization", "Bearer " + token);
        return JsonParser.parseString(new OkHttpClient().newCall(request.build()).execute().body().string()).getAsJsonObject();
    }

    /** A member logged in as the login flow (LoginTask) leaves it: the session stored by IdentityManager. */
    public static IdentityManager logIn(String email, String password) throws Exception {
        JsonObject auth = call("POST", CLUB + "members/oauth/token", null, "{\"grant_type\":\"password\",\"identifier_type\":"
                + "\"email\",\"identifier\":\"" + email + "\",\"password\":\"" + password + "\"}");
        String token = auth.get("access_token").getAsString();
        JsonObject member = call("GET", CLUB + "members/me", token, null);
        Application app = RuntimeEnvironment.getApplication();
        IdentityManager identity = IdentityManager.getInstance(app, ((IdentityTestApp) app).getFieldError().getMsisdnParser());
        identity.saveEmailCredentials(email, auth.get("refresh_token").getAsString(), token,
                member.get("id").getAsInt(), member.get("person_id").getAsInt());
        return identity;
    }

    /** The member as the stand-in now has them, read with the session's access token. */
    public static JsonObject me(IdentityManager identity) {
        try {
            return call("GET", CLUB + "members/me", identity.getUserId(), null);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The member as the stand-in App is pointed at now has them, read with the session's access token. */
    public static JsonObject me(StubBackend backend, IdentityManager identity) {
        try {
            return ShellTesting.call(backend, "GET", CLUB + "members/me", identity.getUserId(), null);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper until the condition holds; network calls run on Rx's io threads. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        ShadowLooper.idleMainLooper();
        assertTrue("timed out", condition.getAsBoolean());
    }
}
