package com.zenronix.loyaltyapp.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.view.View;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.function.BooleanSupplier;

import l.a.a.a.universallinks.di.LinkComponentHolder;
import no.dravanor.loyaltyapp.components.articles.injection2.ArticlesComponentProvider;
import loyaltybackend.StubBackend;
import no.dravanor.loyaltyapp.components.dmp.tracker.di.DmpComponentHolder;
import no.dravanor.loyaltyapp.components.notificationcenter.NotificationsLifecycleTracker;
import no.dravanor.loyaltyapp.components.notificationcenter.injection.NotificationCenterHolder;
import no.dravanor.loyaltyapp.components.pusher.Pusher;
import no.dravanor.loyaltyapp.components.universal_links.handler.LinkHandlerActivity;
import no.dravanor.loyaltyapp.components.pusher.di.PusherComponentProvider;
import no.dravanor.loyaltyapp.components.rewards.di.RewardsComponentHolder;
import no.dravanor.loyaltyapp.components.vcs.Vcs;
import no.dravanor.loyaltyapp.components.vcs.VcsActivity;
import no.dravanor.loyaltyapp.components.vcs.di.VcsComponentHolder;
import no.dravanor.loyaltyapp.components.web.WebInitializer;
import no.dravanor.loyaltyapp.components.web.di.ComponentProvider;
import no.dravanor.loyaltyapp.components.welcome.OnboardingPrefs;
import offers.OffersHolder;
import offers.di.OffersInitializer;
import no.dravanor.loyaltyapp.components.identity.IdentityInitializer;
import no.dravanor.loyaltyapp.components.identity.IdentityManager;
import no.dravanor.loyaltyapp.components.identity.profile.ProfileActivity;
import no.dravanor.loyaltyapp.components.identity.consents.ConsentsAcceptanceActivity;
import no.dravanor.loyaltyapp.components.identity.di.IdentityComponentHolder;
import no.zenronix.loyaltyapp.components.parking.ParkingInstanceHolder;
import no.zenronix.loyaltyapp.components.parking.di.ParkingComponentHolder;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * What the tests of the app's start share: the stand-in backend the settings are pointed at (a system property of the
 * settings' name, as a run points them elsewhere), a member logged in as the login screen leaves it, waiting.
 */
public final class ShellTesting {
    public static final String CLUB = "/v3/loyalty_clubs/demo-club/";
    /** The parts' process-wide holders: each test's App starts them afresh, as a new process would. */
    private static final Class<?>[] HOLDERS = {Settings.class, IdentityComponentHolder.class, IdentityManager.class,
            IdentityInitializer.class, ParkingComponentHolder.class, ParkingInstanceHolder.class, Vcs.class,
            VcsComponentHolder.class, PusherComponentProvider.class, OffersHolder.class, OffersInitializer.class,
            NotificationCenterHolder.class, LinkComponentHolder.class, ComponentProvider.class, WebInitializer.class,
            RewardsComponentHolder.class, DmpComponentHolder.class, ArticlesComponentProvider.class, Pusher.class,
            NotificationsLifecycleTracker.class};

    private ShellTesting() {
    }

    /** Starts the stand-in (with this data, or data.json when null) and points the app's settings at it. */
    public static StubBackend startBackend(String dataJson) {
        forgetProcessState();
        StubBackend backend = dataJson == null ? StubBackend.start(0) : StubBackend.start(0, dataJson);
        System.setProperty("api_base_url", backend.baseUrl());
        System.setProperty("translator_api_base_url", backend.baseUrl());
        return backend;
    }

    /** The stand-in started afresh from data.json on the port App's settings point at (each test starts from the same data). */
    public static StubBackend restartBackend(StubBackend backend) {
        return restartBackend(backend, null);
    }

    /** The stand-in started afresh from this data (data.json when null) on the port App's settings point at. */
    public static StubBackend restartBackend(StubBackend backend, String dataJson) {
        backend.stop();
        return dataJson == null ? StubBackend.start(backend.port()) : StubBackend.start(backend.port(), dataJson);
    }

    /** The shipped data.json, for a test to change before it starts the stand-in with it. */
    public static JsonObject shippedData() throws IOException {
        try (InputStream in = StubBackend.class.getResourceAsStream("data.json")) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    /** What a device does from the manifest and Robolectric doesn't: start Picasso's provider (Picasso.get()'s context). */
    public static void startManifestProviders() {
        org.robolectric.Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
    }

    public static void stopBackend(StubBackend backend) {
        backend.stop();
        System.clearProperty("api_base_url");
        System.clearProperty("translator_api_base_url");
        forgetProcessState();
    }

    /** Clears the holders' statics, which outlive a test's App inside Robolectric's sandbox. */
    public static void forgetProcessState() {
        try {
            for (Class<?> holder : HOLDERS) {
                for (Field field : holder.getDeclaredFields()) {
                    if (Modifier.isStatic(field.getModifiers()) && !Modifier.isFinal(field.getModifiers())) {
                        field.setAccessible(true);
                        field.set(null, null);
                    }
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** One call to the stand-in's API as the app's clients make it (a bearer token when given). */
    public static JsonObject call(StubBackend backend, String method, String path, String token, String json) throws Exception {
        Request.Builder request = new Request.Builder().url(backend.baseUrl() + path)
                .header("X-Client-Authorization", "client-key").header("X-Api-Key", "api-key")
                .method(method, json == null ? null : RequestBody.create(MediaType.get("application/json"), json));
        if (token != null) request.header("Authorization", "Bearer " + token);
        return JsonParser.parseString(new OkHttpClient().newCall(request.build()).execute().body().string()).getAsJsonObject();
    }

    /** A member logged in as the login screen leaves it: the session stored in the app's session store. */
    public static IdentityManager logIn(StubBackend backend, String email, String password) throws Exception {
        JsonObject auth = call(backend, "POST", CLUB + "members/oauth/token", null, "{\"grant_type\":\"password\","
                + "\"identifier_type\":\"email\",\"identifier\":\"" + email + "\",\"password\":\"" + password + "\"}");
        String token = auth.get("access_token").getAsString();
        JsonObject member = call(backend, "GET", CLUB + "members/me", token, null);
        IdentityManager identity = (IdentityManager) app().appComponent().getSessionProvider();
        identity.saveEmailCredentials(email, auth.get("refresh_token").getAsString(), token,
                member.get("id").getAsInt(), member.get("person_id").getAsInt());
        return identity;
    }

    /**
     * A link opened as its reader opens it (from a mail or an SMS): Android gives it to the activity whose filter takes it,
     * App's link handler, which starts the screen the link's path names; that screen's intent, checked to be for it.
     */
    public static Intent openLink(String link, Class<? extends Activity> screen) throws InterruptedException {
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE);
        ActivityInfo handler = app().getPackageManager().resolveActivity(view, 0).activityInfo;
        assertEquals(LinkHandlerActivity.class.getName(), handler.name);
        while (shadowOf(app()).getNextStartedActivity() != null) ; // what was started before the link
        Robolectric.buildActivity(LinkHandlerActivity.class, view).setup();
        waitFor(() -> shadowOf(app()).peekNextStartedActivity() != null);
        Intent started = shadowOf(app()).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        return started;
    }

    /**
     * The program started by a member who has logged in before (the welcome pages seen): LauncherActivity in App
     * through the version check and the consents to the home screen, returned once it has opened.
     */
    public static HomeWebActivity startToHome() throws InterruptedException {
        OnboardingPrefs.markGettingStartedSeen(app());
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        for (Class<? extends Activity> step : List.of(VcsActivity.class, ConsentsAcceptanceActivity.class)) {
            Intent asked = shadowOf(launcher).getNextStartedActivityForResult().intent;
            assertEquals(step.getName(), asked.getComponent().getClassName());
            Activity screen = Robolectric.buildActivity(step, asked).setup().get();
            waitFor(screen::isFinishing);
            shadowOf(launcher).receiveResult(asked, shadowOf(screen).getResultCode(), null);
        }
        waitFor(launcher::isFinishing);
        Intent home = shadowOf(launcher).getNextStartedActivity();
        shadowOf(launcher).clearNextStartedActivities(); // what a screen opens next is the home screen's
        return Robolectric.buildActivity(HomeWebActivity.class, home).setup().get();
    }

    /** The profile opened as the menu opens it; what its row with this tag starts when the member taps it. */
    public static Intent tapProfileRow(String tag) throws InterruptedException {
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class, new Intent(app(), ProfileActivity.class))
                .setup().get();
        View root = profile.getWindow().getDecorView();
        waitFor(() -> root.findViewWithTag(tag) != null);
        root.findViewWithTag(tag).performClick();
        ShadowLooper.idleMainLooper();
        return shadowOf(profile).getNextStartedActivity();
    }

    public static App app() {
        return (App) RuntimeEnvironment.getApplication();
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
