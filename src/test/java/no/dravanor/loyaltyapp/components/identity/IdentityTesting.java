package no.dravanor.loyaltyapp.components.identity;

import com.google.gson.JsonObject;

import com.zenronix.loyaltyapp.app.ShellTesting;

import loyaltybackend.StubBackend;

/** What the identity screen tests share: the member as the stand-in has them. */
public final class IdentityTesting {
    public static final String CLUB = "/v3/loyalty_clubs/demo-club/";

    private IdentityTesting() {
    }

    /** The member as the stand-in App is pointed at now has them, read with the session's access token. */
    public static JsonObject me(StubBackend backend, IdentityManager identity) {
        // The checked exception is wrapped so tests can call me() inside assertions without
        // declaring it.
        try {
            return ShellTesting.call(backend, "GET", CLUB + "members/me", identity.getAccessToken(), null);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
