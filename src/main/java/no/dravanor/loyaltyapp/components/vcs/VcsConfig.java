/*
 * Immutable settings for the version-check component: an HTTP client, the API base URL and key,
 * session and analytics objects, a locale provider, the app version name and the check interval in
 * hours. The constructor rejects null for every reference argument, so every reference field is
 * non-null afterwards, and hashCode relies on that. equals and hashCode use all eight fields, so
 * two configs built from the same values are equal.
 */
package no.dravanor.loyaltyapp.components.vcs;

import app.analytics.api.UpdateTrackerApi;
import app.common.LocaleProvider;

import okhttp3.OkHttpClient;

import no.dravanor.loyaltyapp.components.identity.session.SessionController;

import kotlin.jvm.internal.Intrinsics;

public final class VcsConfig {
    private final OkHttpClient okHttpClient;
    private final String apiBaseUrl;
    private final SessionController sessionProvider;
    private final UpdateTrackerApi analytics;
    private final String apiKey;
    private final LocaleProvider appLocaleProvider;
    private final String versionName;
    /**
     * Hours between checks; UpdateChecker converts this value to milliseconds, and no range is
     * enforced here.
     */
    private final int versionCheckTimeIntervalHours;

    public VcsConfig(
        OkHttpClient okHttpClient,
        String apiBaseUrl,
        SessionController sessionProvider,
        UpdateTrackerApi analytics,
        String apiKey,
        LocaleProvider appLocaleProvider,
        String versionName,
        int versionCheckTimeIntervalHours
    ) {
        // Each check throws, naming the parameter, when that argument is null; the int interval
        // needs no check.
        Intrinsics.checkNotNullParameter(okHttpClient, "okHttpClient");
        Intrinsics.checkNotNullParameter(apiBaseUrl, "apiBaseUrl");
        Intrinsics.checkNotNullParameter(sessionProvider, "sessionProvider");
        Intrinsics.checkNotNullParameter(analytics, "analytics");
        Intrinsics.checkNotNullParameter(apiKey, "apiKey");
        Intrinsics.checkNotNullParameter(appLocaleProvider, "appLocaleProvider");
        Intrinsics.checkNotNullParameter(versionName, "versionName");
        this.okHttpClient = okHttpClient;
        this.apiBaseUrl = apiBaseUrl;
        this.sessionProvider = sessionProvider;
        this.analytics = analytics;
        this.apiKey = apiKey;
        this.appLocaleProvider = appLocaleProvider;
        this.versionName = versionName;
        this.versionCheckTimeIntervalHours = versionCheckTimeIntervalHours;
    }

    public final OkHttpClient getOkHttpClient() {
        return this.okHttpClient;
    }
    public final String getApiBaseUrl() {
        return this.apiBaseUrl;
    }
    public final UpdateTrackerApi getAnalytics() {
        return this.analytics;
    }
    public final String getApiKey() {
        return this.apiKey;
    }
    public final LocaleProvider getAppLocaleProvider() {
        return this.appLocaleProvider;
    }
    public final String getVersionName() {
        return this.versionName;
    }
    public final int getVersionCheckTimeIntervalHours() {
        return this.versionCheckTimeIntervalHours;
    }

    public String toString() {
        return "Config(okHttpClient=" +
            this.okHttpClient +
            ", apiBaseUrl=" +
            this.apiBaseUrl +
            ", sessionProvider=" +
            this.sessionProvider +
            ", analytics=" +
            this.analytics +
            ", apiKey=" +
            this.apiKey +
            ", appLocaleProvider=" +
            this.appLocaleProvider +
            ", versionName=" +
            this.versionName +
            ", versionCheckTimeIntervalHours=" +
            this.versionCheckTimeIntervalHours +
            ")";
    }

    public int hashCode() {
        // Combines the fields in declaration order with the usual multiply-by-31 scheme: start
        // with okHttpClient's hash, then for each following field compute h * 31 + that field's
        // hash, with the int interval hashed by Integer.hashCode; int overflow simply wraps
        // around.
        return (
            ((((
                ((this.okHttpClient.hashCode() * 31 + this.apiBaseUrl.hashCode()) * 31 + this.sessionProvider.hashCode()) * 31 +
                this.analytics.hashCode()) *
                31 +
                this.apiKey.hashCode()) *
                31 +
                this.appLocaleProvider.hashCode()) *
                31 +
                this.versionName.hashCode()) *
                31 +
                Integer.hashCode(this.versionCheckTimeIntervalHours)
            );
    }

    @Override
    public boolean equals(Object other) {
        // The identity shortcut skips comparing fields for the same object.
        if (this == other) {
            return true;
        }
        // instanceof is also false for null, so equals(null) returns false.
        if (!(other instanceof VcsConfig)) {
            return false;
        }
        VcsConfig otherConfig = (VcsConfig) other;
        // The negated OR chain is true only when all seven reference fields are equal under
        // Intrinsics.areEqual, which counts two nulls as equal; the interval is then compared as
        // an int.
        return (
            !(!Intrinsics.areEqual(this.okHttpClient, otherConfig.okHttpClient) ||
                !Intrinsics.areEqual(this.apiBaseUrl, otherConfig.apiBaseUrl) ||
                !Intrinsics.areEqual(this.sessionProvider, otherConfig.sessionProvider) ||
                !Intrinsics.areEqual(this.analytics, otherConfig.analytics) ||
                !Intrinsics.areEqual(this.apiKey, otherConfig.apiKey) ||
                !Intrinsics.areEqual(this.appLocaleProvider, otherConfig.appLocaleProvider) ||
                !Intrinsics.areEqual(this.versionName, otherConfig.versionName))
        ) && this.versionCheckTimeIntervalHours == otherConfig.versionCheckTimeIntervalHours;
    }
}
