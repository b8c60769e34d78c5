/*
 * Builds the tracker's TrackerConfig from Settings plus the shared HTTP client and session
 * controller.
 */
package com.zenronix.loyaltyapp.app.di;

import com.zenronix.loyaltyapp.app.Settings;

import no.dravanor.loyaltyapp.components.dmp.tracker.TrackerConfig;
import no.dravanor.loyaltyapp.components.identity.session.SessionController;

import okhttp3.OkHttpClient;

/** The DMP tracker's configuration: the club's API from the settings. */
public final class TrackerModule {

    public TrackerConfig provideTrackerConfig(OkHttpClient okHttpClient, SessionController sessionProvider) {
        Settings settings = Settings.get();
        // A slash is always appended to the API base URL, so a stored base of "/api" becomes
        // "/api/".
        return new TrackerConfig(settings.getApiBaseUrl() + "/", settings.getLoyaltyClub(), settings.getClientAuthorization(),
                okHttpClient, sessionProvider);
    }
}
