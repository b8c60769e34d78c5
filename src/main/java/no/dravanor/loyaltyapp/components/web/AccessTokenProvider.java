package no.dravanor.loyaltyapp.components.web;

import android.content.Context;

import app.ui.util.AuthPreferences;

/** The member's access token as the log-in stored it, for the calls the game list makes for a member. */
public final class AccessTokenProvider {
    private final Context context;

    public AccessTokenProvider(Context context) {
        this.context = context;
    }

    /** The stored access token, or null without a session. */
    public String getAccessToken() {
        return AuthPreferences.getAccessToken(context);
    }
}
