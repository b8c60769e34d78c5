/*
 * Immutable holder for the parking component's settings: API path and credentials, the shared HTTP
 * client, session and logout callbacks, locale, deep-link handling, navigation, date format and
 * analytics. All thirteen fields are final and set once in the first constructor. The second
 * constructor fills in defaults chosen by a bit mask and then delegates to the first. equals and
 * hashCode cover every field, so two configs built from the same objects are equal, and toString
 * prints every field.
 */
package no.zenronix.loyaltyapp.components.parking;

import java.util.Locale;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.analytics.Analytics2;
import app.deeplink.matcher.LinkProcessor;
import app.ui.util.navigation.MainNavigationDelegateFactory;
import app.common.LanguageLocaleProvider;
import app.common.LocaleProvider;

import no.dravanor.loyaltyapp.components.identity.session.CallbackHost;
import no.dravanor.loyaltyapp.components.identity.session.SessionController;
import no.dravanor.loyaltyapp.components.identity.session.Task;

import okhttp3.OkHttpClient;

/** Configuration options covering path variables, authentication variables, callback functions etc. */
public final class LoyaltyConfig {
    private final String loyaltyClubApi;
    private final String clientAuthorization;
    private final String baseUrl;
    /**
     * Supplied by the caller rather than built here, so its connection pool and interceptors are
     * whatever the caller set up.
     */
    private final OkHttpClient okHttpClient;
    private final CallbackHost refreshTokenDelegate;
    private final Task postLogoutOperation;
    private final no.dravanor.loyaltyapp.components.identity.session.SessionController sessionProvider;
    private final String apiKey;
    /**
     * Its language is what ContextExtensionsKt.applyLocale turns into a Locale.
     */
    private final LocaleProvider localeProvider;
    private final LinkProcessor linkProcessor;
    private final MainNavigationDelegateFactory mainNavigationDelegateFactory;
    /**
     * A date pattern string; the defaults constructor uses dd.MM.yyyy, which gives day, month and
     * four-digit year separated by dots.
     */
    private final String expirationDatePresentationFormat;
    private final Analytics2 analytics;

    /**
     * Creates a LoyaltyConfig object.
     * @param loyaltyClubApi path variable used for managing clubs
     * @param clientAuthorization authorization secret of the application
     * @param okHttpClient okhttp client to reuse
     * @param refreshTokenDelegate should trigger a refresh of the user's credentials
     * @param postLogoutOperation called to clean up data after a user logs out
     * @param sessionProvider tells whether a user is currently logged in
     * */
    public LoyaltyConfig(String loyaltyClubApi,
                         String clientAuthorization,
                         String baseUrl,
                         OkHttpClient okHttpClient,
                         CallbackHost refreshTokenDelegate,
                         Task postLogoutOperation,
                         no.dravanor.loyaltyapp.components.identity.session.SessionController sessionProvider,
                         String apiKey,
                         LocaleProvider localeProvider,
                         LinkProcessor linkProcessor,
                         MainNavigationDelegateFactory mainNavigationActivityDelegateFactory,
                         String expirationDatePresentationFormat,
                         Analytics2 analytics) {
        // No null checks or copies are made; the caller's references are stored exactly as given.
        this.loyaltyClubApi = loyaltyClubApi;
        this.clientAuthorization = clientAuthorization;
        this.baseUrl = baseUrl;
        this.okHttpClient = okHttpClient;
        this.refreshTokenDelegate = refreshTokenDelegate;
        this.postLogoutOperation = postLogoutOperation;
        this.sessionProvider = sessionProvider;
        this.apiKey = apiKey;
        this.localeProvider = localeProvider;
        this.linkProcessor = linkProcessor;
        // The parameter name differs from the field; getMainNavigationActivityDelegateFactory
        // returns this field.
        this.mainNavigationDelegateFactory = mainNavigationActivityDelegateFactory;
        this.expirationDatePresentationFormat = expirationDatePresentationFormat;
        this.analytics = analytics;
    }

    /**
     * Default-arguments constructor: bit 0x100 of defaultsMask selects a locale provider built from the
     * device language, bit 0x800 the "dd.MM.yyyy" expiration date format.
     * */
    public LoyaltyConfig(String loyaltyClubApi,
                         String clientAuthorization,
                         String baseUrl,
                         OkHttpClient okHttpClient,
                         CallbackHost refreshTokenDelegate,
                         Task postLogoutOperation,
                         no.dravanor.loyaltyapp.components.identity.session.SessionController sessionProvider,
                         String apiKey,
                         LocaleProvider localeProvider,
                         LinkProcessor linkProcessor,
                         MainNavigationDelegateFactory mainNavigationActivityDelegateFactory,
                         String expirationDatePresentationFormat,
                         Analytics2 analytics,
                         int defaultsMask,
                         DefaultConstructorMarker marker) {
        // Each set default bit overrides whatever was passed for that parameter. For example,
        // defaultsMask 0x900 sets both bits, so the passed localeProvider and
        // expirationDatePresentationFormat are both replaced, while 0x100 alone keeps the passed
        // format. The default locale provider reads Locale.getDefault() at construction time, so a
        // later Locale.setDefault, as in applyLocale, does not change it.
        this(loyaltyClubApi, clientAuthorization, baseUrl, okHttpClient, refreshTokenDelegate,
                postLogoutOperation, sessionProvider, apiKey,
                (defaultsMask & 0x100) != 0 ? new LanguageLocaleProvider(Locale.getDefault().getLanguage()) : localeProvider,
                linkProcessor,
                mainNavigationActivityDelegateFactory,
                (defaultsMask & 0x800) != 0 ? "dd.MM.yyyy" : expirationDatePresentationFormat,
                analytics);
    }

    public final Analytics2 getAnalytics() {
        return this.analytics;
    }

    public final String getBaseUrl() {
        return this.baseUrl;
    }

    public final String getClientAuthorization() {
        return this.clientAuthorization;
    }

    public final String getApiKey() {
        return this.apiKey;
    }

    public final String getLoyaltyClubApi() {
        return this.loyaltyClubApi;
    }

    @Override
    public boolean equals(Object instancee) {
        // The identity check comes first; after it, any object that is not a LoyaltyConfig,
        // including null, is unequal.
        if(this == instancee) return true;
        if(!(instancee instanceof LoyaltyConfig)) return false;

        LoyaltyConfig config = (LoyaltyConfig)instancee;

        // Intrinsics.areEqual tolerates nulls, so two null fields count as equal here, and the
        // checks stop at the first field that differs.
        if(!Intrinsics.areEqual(loyaltyClubApi, config.loyaltyClubApi)) return false;
        if(!Intrinsics.areEqual(clientAuthorization, config.clientAuthorization)) return false;
        if(!Intrinsics.areEqual(baseUrl, config.baseUrl)) return false;
        if(!Intrinsics.areEqual(okHttpClient, config.okHttpClient)) return false;
        if(!Intrinsics.areEqual(refreshTokenDelegate, config.refreshTokenDelegate)) return false;
        if(!Intrinsics.areEqual(postLogoutOperation, config.postLogoutOperation)) return false;
        if(!Intrinsics.areEqual(sessionProvider, config.sessionProvider)) return false;
        if(!Intrinsics.areEqual(apiKey, config.apiKey)) return false;
        if(!Intrinsics.areEqual(localeProvider, config.localeProvider)) return false;
        if(!Intrinsics.areEqual(linkProcessor, config.linkProcessor)) return false;
        if(!Intrinsics.areEqual(mainNavigationDelegateFactory, config.mainNavigationDelegateFactory)) return false;
        if(!Intrinsics.areEqual(expirationDatePresentationFormat, config.expirationDatePresentationFormat)) return false;
        if(!Intrinsics.areEqual(analytics, config.analytics)) return false;

        return true;
    }

    public final String getExpirationDatePresentationFormat() {
        return this.expirationDatePresentationFormat;
    }

    public final LocaleProvider getLocaleProvider() {
        return this.localeProvider;
    }

    public final MainNavigationDelegateFactory getMainNavigationActivityDelegateFactory() {
        return this.mainNavigationDelegateFactory;
    }

    @Override
    public int hashCode() {
        // Uses the usual 31-multiplier hash over the same thirteen fields that equals compares, so
        // equal configs always get equal hashes. Unlike equals, it calls hashCode directly, so a
        // null field throws NullPointerException here.
        int result = loyaltyClubApi.hashCode();
        result = 31 * result + clientAuthorization.hashCode();
        result = 31 * result + baseUrl.hashCode();
        result = 31 * result + okHttpClient.hashCode();
        result = 31 * result + refreshTokenDelegate.hashCode();
        result = 31 * result + postLogoutOperation.hashCode();
        result = 31 * result + sessionProvider.hashCode();
        result = 31 * result + apiKey.hashCode();
        result = 31 * result + localeProvider.hashCode();
        result = 31 * result + linkProcessor.hashCode();
        result = 31 * result + mainNavigationDelegateFactory.hashCode();
        result = 31 * result + expirationDatePresentationFormat.hashCode();
        result = 31 * result + analytics.hashCode();
        return result;
    }

    public final OkHttpClient getOkHttpClient() {
        return this.okHttpClient;
    }

    public final Task getPostLogoutOperation() {
        return this.postLogoutOperation;
    }

    public final CallbackHost getRefreshTokenDelegate() {
        return this.refreshTokenDelegate;
    }

    public final no.dravanor.loyaltyapp.components.identity.session.SessionController getSessionProvider() {
        return this.sessionProvider;
    }

    @Override
    public String toString() {
        // The label begins with Config( and several keys differ from the field names, for example
        // apiBaseUrl for baseUrl. Every value, including clientAuthorization and apiKey, is
        // printed in full.
        return "Config(apiLoyaltyClub=" + loyaltyClubApi + ", apiClientAuthorization=" + clientAuthorization + ", apiBaseUrl=" + baseUrl +
                ", okHttpClient=" + okHttpClient +
                ", refreshTokenDelegate=" + refreshTokenDelegate + ", postLogoutOperation=" + postLogoutOperation +
                ", sessionProvider=" + sessionProvider + ", apiKey=" + apiKey + ", localeProvider=" + localeProvider +
                ", linkProcessor=" + linkProcessor + ", mainNavigationActivityDelegateFactory=" + mainNavigationDelegateFactory +
                ", expirationDatePresentationFormat=" + expirationDatePresentationFormat + ", analytics=" + analytics + ")";
    }

}
