/*
 * Keeps the push member id, token and app installation id in SharedPreferences and announces
 * changes through a BehaviorSubject. The constructor loads saved values; the setters write through
 * to storage and emit this session only when the value actually changes. clear wipes the token,
 * the member id and all stored keys without emitting.
 */
package no.dravanor.loyaltyapp.components.pusher;

import android.content.SharedPreferences;

import io.reactivex.subjects.BehaviorSubject;

import java.util.UUID;

public final class PusherSession {

    private String appInstallationId;

    private final String firebaseProjectSlug;

    private int memberId;

    /**
     * As a BehaviorSubject it replays the latest change to new subscribers; nothing is emitted at
     * construction, so a subscriber sees nothing until the first setter change.
     */
    private final BehaviorSubject<PusherSession> sessionChanges;

    private final SharedPreferences storage;

    private String token;

    public PusherSession(SharedPreferences storage, String firebaseProjectSlug) {
        this.storage = storage;
        this.firebaseProjectSlug = firebaseProjectSlug;
        BehaviorSubject<PusherSession> subject = BehaviorSubject.create();
        this.sessionChanges = subject;
        load();
    }

    private final void clearStorage() {
        SharedPreferences.Editor editor = edit();
        editor.clear();
        editor.apply();
    }

    private final SharedPreferences.Editor edit() {
        SharedPreferences.Editor editor = storage.edit();
        return editor;
    }

    private final void putString(String key, String value) {
        SharedPreferences.Editor editor = edit();
        editor.putString(key, value);
        // apply updates the in-memory preferences at once and writes to disk in the background.
        editor.apply();
    }

    private final void putInt(String key, int value) {
        SharedPreferences.Editor editor = edit();
        editor.putInt(key, value);
        editor.apply();
    }

    private final void saveMemberId(int id) {
        putInt("member_id", id);
    }

    private final void saveToken(String token) {
        putString("token", token);
    }

    private final void load() {
        memberId = storage.getInt("member_id", 0);
        token = storage.getString("token", (String) null);
        appInstallationId = loadOrCreateInstallationId();
    }

    /**
     * Creates a random UUID on first run and stores it, so later launches return the same id until
     * storage is cleared.
     */
    private final String loadOrCreateInstallationId() {
        String result = storage.getString("app_installation_id", (String) null);
        if (result == null) {
            String randomUUID = UUID.randomUUID().toString();
            result = randomUUID;
            putString("app_installation_id", randomUUID);
        }
        return result;
    }

    public final String getAppInstallationId() {
        return appInstallationId;
    }

    public final String getFirebaseProjectSlug() {
        return firebaseProjectSlug;
    }

    public final int getMemberId() {
        return memberId;
    }

    public final String getToken() {
        return token;
    }

    public final BehaviorSubject<PusherSession> getSessionChanges() {
        return sessionChanges;
    }

    public final void clear() {
        token = null;
        memberId = 0;
        // This also removes the stored installation id; this object keeps its in-memory value, but
        // the next PusherSession generates a fresh UUID.
        clearStorage();
    }

    public final void setMemberId(int id) {
        if (id == memberId) {
            return;
        }
        memberId = id;
        saveMemberId(id);
        sessionChanges.onNext(this);
    }

    public final void setToken(String token) {
        // A null token is ignored here and never replaces a stored one; setting "abc" twice saves
        // and emits only once.
        if (token != null && !token.equals(this.token)) {
            this.token = token;
            saveToken(token);
            sessionChanges.onNext(this);
        }
    }

    public final boolean isLoggedIn() {
        return (token != null) && memberId != 0;
    }
}
