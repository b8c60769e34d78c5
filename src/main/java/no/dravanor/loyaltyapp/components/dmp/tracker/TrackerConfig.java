/*
 * An immutable value object holding the API settings, HTTP client and session controller that
 * DmpTracker.Companion.create passes to the component holder. All five values are required, and
 * the constructor throws if any is null. Equality, hash and toString cover all five fields.
 */
package no.dravanor.loyaltyapp.components.dmp.tracker;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.OkHttpClient;

import no.dravanor.loyaltyapp.components.identity.session.SessionController;

public final class TrackerConfig {
    private final String apiBaseUrl;
    private final String apiClientAuthorization;
    private final String apiLoyaltyClub;
    private final OkHttpClient okHttpClient;
    private final SessionController sessionProvider;

    /**
     * The constructor order is base URL, loyalty club, then authorization, which differs from the
     * field order. Positional string arguments must follow this signature.
     */
    public TrackerConfig(String apiBaseUrl, String apiLoyaltyClub, String apiClientAuthorization, OkHttpClient okHttpClient, SessionController sessionProvider) {
        Intrinsics.checkNotNullParameter(apiBaseUrl, "apiBaseUrl");
        Intrinsics.checkNotNullParameter(apiLoyaltyClub, "apiLoyaltyClub");
        Intrinsics.checkNotNullParameter(apiClientAuthorization, "apiClientAuthorization");
        Intrinsics.checkNotNullParameter(okHttpClient, "okHttpClient");
        Intrinsics.checkNotNullParameter(sessionProvider, "sessionProvider");
        this.apiBaseUrl = apiBaseUrl;
        this.apiLoyaltyClub = apiLoyaltyClub;
        this.apiClientAuthorization = apiClientAuthorization;
        this.okHttpClient = okHttpClient;
        this.sessionProvider = sessionProvider;
    }

    public final String getApiBaseUrl() {
        return this.apiBaseUrl;
    }

    public final String getApiClientAuthorization() {
        return this.apiClientAuthorization;
    }

    public final String getApiLoyaltyClub() {
        return this.apiLoyaltyClub;
    }

    public final OkHttpClient getOkHttpClient() {
        return this.okHttpClient;
    }

    public final SessionController getSessionProvider() {
        return this.sessionProvider;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TrackerConfig)) {
            return false;
        }
        TrackerConfig trackerConfig = (TrackerConfig) obj;
        // Two configs are equal only if all five fields are equal under their own equals.
        return Intrinsics.areEqual(this.apiBaseUrl, trackerConfig.apiBaseUrl) && Intrinsics.areEqual(this.apiLoyaltyClub, trackerConfig.apiLoyaltyClub) && Intrinsics.areEqual(this.apiClientAuthorization, trackerConfig.apiClientAuthorization) && Intrinsics.areEqual(this.okHttpClient, trackerConfig.okHttpClient) && Intrinsics.areEqual(this.sessionProvider, trackerConfig.sessionProvider);
    }

    @Override
    public int hashCode() {
        // Combines the field hashes in constructor order with multiplier 31, as
        // (((a·31+b)·31+c)·31+d)·31+e, wrapping on int overflow. This matches equals.
        return (((((((this.apiBaseUrl.hashCode() * 31) + this.apiLoyaltyClub.hashCode()) * 31) + this.apiClientAuthorization.hashCode()) * 31) + this.okHttpClient.hashCode()) * 31) + this.sessionProvider.hashCode();
    }

    @Override
    public String toString() {
        // Prints "Config(" rather than the class name, followed by every field, including the
        // authorization value.
        return "Config(apiBaseUrl=" + this.apiBaseUrl + ", apiLoyaltyClub=" + this.apiLoyaltyClub + ", apiClientAuthorization=" + this.apiClientAuthorization + ", okHttpClient=" + this.okHttpClient + ", sessionProvider=" + this.sessionProvider + ')';
    }
}
