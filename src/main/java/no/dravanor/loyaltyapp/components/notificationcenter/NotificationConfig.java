/*
 * Immutable value holding what the notification center needs to reach its backend and handle
 * links: credentials, base URL, HTTP client, session and token-refresh hooks, locale source, link
 * processor and accepted notification types. The main constructor rejects null for every argument,
 * and the mask constructor fills in defaults before delegating to it. Equality, hashing and the
 * string form all cover the same ten fields.
 */
package no.dravanor.loyaltyapp.components.notificationcenter;

import java.util.List;
import java.util.Locale;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.common.LocaleProvider;
import app.common.LanguageLocaleProvider;
import app.deeplink.matcher.LinkProcessor;

import no.dravanor.loyaltyapp.components.identity.session.CallbackHost;
import no.dravanor.loyaltyapp.components.identity.session.SessionController;
import no.dravanor.loyaltyapp.components.notificationcenter.api.model.NotificationType;

import okhttp3.OkHttpClient;

public final class NotificationConfig {
    private final String apiLoyaltyClub;
    private final String apiClientAuthorization;
    private final String apiBaseUrl;
    private final OkHttpClient okHttpClient;
    private final CallbackHost refreshTokenDelegate;
    private final SessionController sessionProvider;
    private final String apiKey;
    private final LocaleProvider localeProvider;
    private final LinkProcessor linkProcessor;
    private final List<NotificationType> notificationTypes;

    /**
     * Each check throws, naming the parameter, when that argument is null, so no field can be
     * null; hashCode relies on this.
     */
    public NotificationConfig(String apiLoyaltyClub, String apiClientAuthorization, String apiBaseUrl, OkHttpClient okHttpClient, CallbackHost refreshTokenDelegate, SessionController sessionProvider, String apiKey, LocaleProvider localeProvider, LinkProcessor linkProcessor, List<? extends NotificationType> notificationTypes) {
        Intrinsics.checkNotNullParameter(apiLoyaltyClub, "apiLoyaltyClub");
        Intrinsics.checkNotNullParameter(apiClientAuthorization, "apiClientAuthorization");
        Intrinsics.checkNotNullParameter(apiBaseUrl, "apiBaseUrl");
        Intrinsics.checkNotNullParameter(okHttpClient, "okHttpClient");
        Intrinsics.checkNotNullParameter(refreshTokenDelegate, "refreshTokenDelegate");
        Intrinsics.checkNotNullParameter(sessionProvider, "sessionProvider");
        Intrinsics.checkNotNullParameter(apiKey, "apiKey");
        Intrinsics.checkNotNullParameter(localeProvider, "localeProvider");
        Intrinsics.checkNotNullParameter(linkProcessor, "linkProcessor");
        Intrinsics.checkNotNullParameter(notificationTypes, "notificationTypes");

        this.apiLoyaltyClub = apiLoyaltyClub;

        this.apiClientAuthorization = apiClientAuthorization;

        this.apiBaseUrl = apiBaseUrl;

        this.okHttpClient = okHttpClient;

        this.refreshTokenDelegate = refreshTokenDelegate;

        this.sessionProvider = sessionProvider;

        this.apiKey = apiKey;

        this.localeProvider = localeProvider;

        this.linkProcessor = linkProcessor;

        // The wildcard list is cast, not copied, so later changes to the caller's list show
        // through getNotificationTypes.
        this.notificationTypes = (List<NotificationType>) notificationTypes;
    }

    /**
     * Mask bits choose defaults: bit 128 replaces localeProvider with one for the device's default
     * language, and bit 512 replaces notificationTypes with a list holding only push. For example,
     * mask 640 sets both and mask 0 keeps the values passed in.
     */
    public NotificationConfig(String apiLoyaltyClub, String apiClientAuthorization, String apiBaseUrl, OkHttpClient okHttpClient, CallbackHost refreshTokenDelegate,
                              SessionController sessionProvider, String apiKey, LocaleProvider localeProvider, LinkProcessor linkProcessor,
                              List notificationTypes, int mask, DefaultConstructorMarker marker) {
        // The null checks run after substitution, so a null localeProvider is accepted when bit
        // 128 is set and throws when it is not.
        this(apiLoyaltyClub, apiClientAuthorization, apiBaseUrl, okHttpClient, refreshTokenDelegate, sessionProvider, apiKey, (mask & 128) != 0 ? new LanguageLocaleProvider(Locale.getDefault().getLanguage()) : localeProvider, linkProcessor, (mask & 512) != 0 ? kotlin.collections.CollectionsKt.listOf(NotificationType.push) : notificationTypes);
    }

    public final String getApiBaseUrl() {
        return this.apiBaseUrl;
    }

    public final String getApiClientAuthorization() {
        return this.apiClientAuthorization;
    }

    public final String getApiKey() {
        return this.apiKey;
    }

    public final String getApiLoyaltyClub() {
        return this.apiLoyaltyClub;
    }

    public final LinkProcessor getLinkProcessor() {
        return this.linkProcessor;
    }

    public final LocaleProvider getLocaleProvider() {
        return this.localeProvider;
    }

    /**
     * Returns the stored list itself rather than a copy.
     */
    public final List<NotificationType> getNotificationTypes() {
        return this.notificationTypes;
    }

    public final OkHttpClient getOkHttpClient() {
        return this.okHttpClient;
    }

    public final CallbackHost getRefreshTokenDelegate() {
        return this.refreshTokenDelegate;
    }

    public final SessionController getSessionProvider() {
        return this.sessionProvider;
    }

    @Override
    public boolean equals(Object obj) {
        // The same reference short-circuits before any field is compared.
        if (this == obj) {
            return true;
        }
        // instanceof also rejects null, and the class is final, so no subclass can match.
        if (!(obj instanceof NotificationConfig)) {
            return false;
        }
        NotificationConfig notificationConfig = (NotificationConfig) obj;
        // Fields are compared in declaration order and the method stops at the first mismatch;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals on the left
        // value.
        if (!Intrinsics.areEqual(this.apiLoyaltyClub, notificationConfig.apiLoyaltyClub)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.apiClientAuthorization, notificationConfig.apiClientAuthorization)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.apiBaseUrl, notificationConfig.apiBaseUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.okHttpClient, notificationConfig.okHttpClient)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.refreshTokenDelegate, notificationConfig.refreshTokenDelegate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sessionProvider, notificationConfig.sessionProvider)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.apiKey, notificationConfig.apiKey)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.localeProvider, notificationConfig.localeProvider)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.linkProcessor, notificationConfig.linkProcessor)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.notificationTypes, notificationConfig.notificationTypes)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order with the usual 31 multiplier; int overflow simply
        // wraps. hashCode is called directly on each field, relying on the constructor's non-null
        // checks.
        return (((((((((((((((((this.apiLoyaltyClub.hashCode() * 31) + this.apiClientAuthorization.hashCode()) * 31) + this.apiBaseUrl.hashCode()) * 31) + this.okHttpClient.hashCode()) * 31) + this.refreshTokenDelegate.hashCode()) * 31) + this.sessionProvider.hashCode()) * 31) + this.apiKey.hashCode()) * 31) + this.localeProvider.hashCode()) * 31) + this.linkProcessor.hashCode()) * 31) + this.notificationTypes.hashCode();
    }

    @Override
    public String toString() {
        // Prints every field as name=value under the label Config.
        return "Config(apiLoyaltyClub=" + this.apiLoyaltyClub + ", apiClientAuthorization=" + this.apiClientAuthorization + ", apiBaseUrl=" + this.apiBaseUrl + ", okHttpClient=" + this.okHttpClient + ", refreshTokenDelegate=" + this.refreshTokenDelegate + ", sessionProvider=" + this.sessionProvider + ", apiKey=" + this.apiKey + ", localeProvider=" + this.localeProvider + ", linkProcessor=" + this.linkProcessor + ", notificationTypes=" + this.notificationTypes + ')';
    }
}
