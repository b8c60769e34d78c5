// Stand-in for Firebase Messaging's FirebaseMessaging, which no registry serves here: the registration token's
// getToken/deleteToken that the app's push registry calls.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;

import java.io.IOException;

/**
 * Holds this device's registration token: the one last handed to a {@link FirebaseMessagingService} as a new token.
 */
public final class FirebaseMessaging {

    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    private volatile String token;

    private FirebaseMessaging() {
    }

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    /** The current token; fails as Firebase does while no token has been issued (the service unreachable). */
    public Task<String> getToken() {
        String current = token;
        return current != null ? Task.forResult(current) : Task.forException(new IOException("SERVICE_NOT_AVAILABLE"));
    }

    /** Drops the current token; the next one comes as a new token to the service. */
    public Task<Void> deleteToken() {
        // Returns at once; Firebase deletes the token through its service.
        token = null;
        return Task.forResult(null);
    }

    void setToken(String token) {
        this.token = token;
    }
}
