/*
 * Builds the version check's VcsConfig from the injected session, HTTP client and tracker. It adds
 * settings values: the API base URL, the API key, the app's version name and the check interval in
 * hours.
 */
package com.zenronix.loyaltyapp.app.di;

import com.zenronix.loyaltyapp.app.Settings;

import java.util.Locale;

import app.analytics.tracking.UpdateTracker;
import app.common.LanguageLocaleProvider;

import no.dravanor.loyaltyapp.components.dmp.tracker.Tracker;
import no.dravanor.loyaltyapp.components.identity.session.SessionController;
import no.dravanor.loyaltyapp.components.vcs.VcsConfig;

import okhttp3.OkHttpClient;

/** The version check's configuration: the club's API and the interval from the settings, the app's version. */
public final class ApiModule {

    public VcsConfig provideVcsConfig(SessionController sessionProvider, OkHttpClient okHttpClient, Tracker tracker) {
        Settings settings = Settings.get();
        // getApiBaseUrl has already lost its trailing slash, so appending "/" always gives exactly
        // one; both "host" and "host/" become "host/". A version_check_interval_hours value that
        // is not an integer throws NumberFormatException.
        return new VcsConfig(okHttpClient, settings.getApiBaseUrl() + "/", sessionProvider, new UpdateTracker(tracker),
                settings.getApiKey(), new LanguageLocaleProvider(Locale.getDefault().getLanguage()), settings.getVersionName(),
                settings.getInt("version_check_interval_hours"));
    }
}
