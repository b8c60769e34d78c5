package com.zenronix.loyaltyapp.app;

import static com.zenronix.loyaltyapp.app.ShellTesting.logIn;
import static com.zenronix.loyaltyapp.app.ShellTesting.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import loyaltybackend.StubBackend;
import no.dravanor.loyaltyapp.components.identity.IdentityManager;
import no.dravanor.loyaltyapp.components.identity.di.IdentityComponentHolder;
import no.dravanor.loyaltyapp.components.identity.errors.ValidationError;
import no.dravanor.loyaltyapp.components.identity.injection.IdentityComponent;
import no.dravanor.loyaltyapp.components.identity.profile.ProfileActivity;
import no.dravanor.loyaltyapp.components.identity.profile.update.ProfileUpdateView;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * the member's access token has run out (HTTP 460); App's refresh delegate gets a new pair and the call is made again;
 * requests that meet 460 together share one refresh (the stand-in, as servers do, takes a refresh token only once).
 */
@RunWith(RobolectricTestRunner.class)
public class TokenRefreshTest {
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
    public void anExpiredAccessTokenIsRefreshedAndTheProfileStillLoads() throws Exception {
        IdentityManager identity = logIn(backend, "anna@demo.example", "anna-secret");
        String expired = identity.getAccessToken();
        backend.advanceClock(2 * 3600); // past the access token's hour

        ProfileActivity activity = Robolectric.buildActivity(ProfileActivity.class,
                new Intent(ShellTesting.app(), ProfileActivity.class)).setup().get();
        View root = activity.getWindow().getDecorView();
        // The field appears only after the profile load has gone through the refresh and the
        // retried call.
        waitFor(() -> root.findViewWithTag("field:first_name") != null);

        assertEquals("Anna", ((EditText) root.findViewWithTag("field:first_name")).getText().toString());
        // The stored token has changed, so a refresh really took place.
        assertNotEquals(expired, identity.getAccessToken());
        // the new access token is one the club's API takes
        assertEquals("Anna", ShellTesting.call(backend, "GET", ShellTesting.CLUB + "members/me", identity.getAccessToken(), null)
                .getAsJsonObject("properties").get("first_name").getAsString());
    }

    @Test
    public void twoSavesMeetingTheExpiredTokenTogetherRefreshItOnceAndBothGoOn() throws Exception {
        IdentityManager identity = logIn(backend, "anna@demo.example", "anna-secret");
        // The clock moves on again from wherever the first test left it; the tokens from this
        // test's login are the ones expired here.
        backend.advanceClock(2 * 3600);
        IdentityComponent identityComponent = IdentityComponentHolder.getComponent(ShellTesting.app());

        // two PUT members/me at once (as answering a consent saves the address and the answers): both meet 460,
        // and the stand-in takes each refresh token once
        Outcome first = new Outcome(), second = new Outcome();
        identityComponent.profileUpdateView().updateProfile(new HashMap<>(Map.of("zip_code", "0151")), first);
        identityComponent.profileUpdateView().updateProfile(new HashMap<>(Map.of("last_name", "Lund")), second);
        // Both saves are started before any waiting, so both are in flight when they meet 460.
        waitFor(() -> first.result != null && second.result != null);

        assertEquals("saved", first.result);
        assertEquals("saved", second.result);
        // The session is still there, so neither request was refused for reusing a spent refresh
        // token.
        assertTrue(identity.isLoggedIn());
        JsonObject saved = ShellTesting.call(backend, "GET", ShellTesting.CLUB + "members/me", identity.getAccessToken(), null)
                .getAsJsonObject("properties");
        assertEquals("0151", saved.get("zip_code").getAsString());
        assertEquals("Lund", saved.get("last_name").getAsString());
    }

    /** How a save ended, as the screens' callbacks are told. */
    private static final class Outcome implements ProfileUpdateView.UpdateCallback {
        /**
         * volatile because the callbacks may run on another thread while waitFor polls from the
         * test thread.
         */
        volatile String result;

        @Override public void success() { result = "saved"; }
        @Override public void onError() { result = "error"; }
        @Override public void onValidationErrors(Set<ValidationError> errors) { result = "invalid"; }
        /**
         * Any outcome other than "saved" fails the test's assertions.
         */
        @Override public void onInvalid() { result = "invalid"; }
        @Override public void tokenExpired() { result = "session ended"; }
    }
}
