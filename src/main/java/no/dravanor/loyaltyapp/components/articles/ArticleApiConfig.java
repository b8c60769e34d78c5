/*
 * Holds the settings, collaborators and feature switches that the articles component reads: API
 * key and base URL, an OkHttp client, session and token-refresh hooks, navigation factories,
 * analytics, locale and a set of boolean flags. Every field is private and final and has a getter,
 * so no field can be reassigned after construction. The second constructor takes a bit mask, swaps
 * chosen optional arguments for defaults, then delegates to the first, which assigns each field
 * exactly as given. ApiSource lists the three choices that dataProvider can hold.
 */
package no.dravanor.loyaltyapp.components.articles;

import java.util.Locale;

import app.analytics.Analytics;

import okhttp3.OkHttpClient;

import app.deeplink.matcher.LinkProcessor;

import app.ui.util.navigation.MainNavigationDelegateFactory;

import kotlin.jvm.internal.DefaultConstructorMarker;

import no.dravanor.loyaltyapp.components.articles.categories.ArticleImageAdapter;

import no.dravanor.loyaltyapp.components.identity.session.CallbackHost;
import no.dravanor.loyaltyapp.components.identity.session.PresenterFactory;
import no.dravanor.loyaltyapp.components.identity.session.SessionController;
import no.dravanor.loyaltyapp.components.identity.session.Task;

public final class ArticleApiConfig {

    private final String apiKey;
    private final String apiBaseUrl;
    private final MainNavigationDelegateFactory mainNavigationDelegateFactory;
    /**
     * Two fields share the PresenterFactory type, so the compiler cannot catch them being swapped
     * in the constructor's argument order; getGuestAuthenticationNavigatorFactory returns the
     * second one.
     */
    private final PresenterFactory authenticationNavigatorFactory;
    private final PresenterFactory guestStateAuthenticationNavigatorFactory;

    private final OkHttpClient okHttpClient;

    private final SessionController sessionProvider;
    private final CallbackHost refreshTokenDelegate;
    private final Task postLogoutOperation;
    private final Analytics analytics;
    /**
     * Under mask bit 0x400 the defaults constructor passes the empty string here instead of the
     * caller's value.
     */
    private final String dateTimeFormatting;
    /**
     * Mask bit 0x800 replaces the caller's value with ApiSource.LoyaltyApi.
     */
    private final ApiSource dataProvider;

    /**
     * The ten switches from loggingEnabled to searchEnabled take consecutive mask bits 0x1000
     * through 0x200000 in the order declared here. Each defaults to false except darkModeEnabled,
     * which defaults to true under bit 0x80000.
     */
    private final boolean loggingEnabled;
    private final boolean cacheEnabled;
    private final boolean retryEnabled;
    private final boolean notificationsEnabled;
    private final boolean privacyEnabled;
    private final boolean legacyEnabled;
    private final boolean swipeEnabled;
    private final boolean darkModeEnabled;
    private final boolean trackingEnabled;
    private final boolean searchEnabled;
    /**
     * Mask bit 0x400000 substitutes Locale.getDefault(), read once at construction, so a later
     * change of the default locale does not reach an existing config.
     */
    private final Locale locale;
    /**
     * Can be null, because mask bit 0x800000 substitutes null, so readers of getCategories must
     * handle that case.
     */
    private final ArticleImageAdapter categories;
    /**
     * Mask bit 0x1000000 substitutes false.
     */
    private final boolean pdfViewerEnabled;
    /**
     * No mask bit covers this field; both constructors pass it through unchanged.
     */
    private final LinkProcessor linkProcessor;

    /**
     * Assigns every argument to its field with no checks. The darkMode parameter fills
     * darkModeEnabled, and mainNavigationActivityDelegateFactory fills
     * mainNavigationDelegateFactory.
     */
    public ArticleApiConfig(String apiKey, String apiBaseUrl, MainNavigationDelegateFactory mainNavigationActivityDelegateFactory,
                            PresenterFactory authenticationNavigatorFactory, PresenterFactory guestStateAuthenticationNavigatorFactory, OkHttpClient okHttpClient,
                            SessionController sessionProvider, CallbackHost refreshTokenDelegate, Task postLogoutOperation,
                            Analytics analytics, String dateTimeFormatting, ApiSource dataProvider, boolean loggingEnabled,
                            boolean cacheEnabled, boolean retryEnabled, boolean notificationsEnabled, boolean privacyEnabled,
                            boolean legacyEnabled, boolean swipeEnabled, boolean darkMode, boolean trackingEnabled, boolean searchEnabled, Locale locale,
                            ArticleImageAdapter categories, boolean pdfViewerEnabled, LinkProcessor linkProcessor) {
        this.apiKey = apiKey;
        this.apiBaseUrl = apiBaseUrl;
        this.mainNavigationDelegateFactory = mainNavigationActivityDelegateFactory;
        this.authenticationNavigatorFactory = authenticationNavigatorFactory;
        this.guestStateAuthenticationNavigatorFactory = guestStateAuthenticationNavigatorFactory;
        this.okHttpClient = okHttpClient;
        this.sessionProvider = sessionProvider;
        this.refreshTokenDelegate = refreshTokenDelegate;
        this.postLogoutOperation = postLogoutOperation;
        this.analytics = analytics;
        this.dateTimeFormatting = dateTimeFormatting;
        this.dataProvider = dataProvider;
        this.loggingEnabled = loggingEnabled;
        this.cacheEnabled = cacheEnabled;
        this.retryEnabled = retryEnabled;
        this.notificationsEnabled = notificationsEnabled;
        this.privacyEnabled = privacyEnabled;
        this.legacyEnabled = legacyEnabled;
        this.swipeEnabled = swipeEnabled;
        this.darkModeEnabled = darkMode;
        this.trackingEnabled = trackingEnabled;
        this.searchEnabled = searchEnabled;
        this.locale = locale;
        this.categories = categories;
        this.pdfViewerEnabled = pdfViewerEnabled;
        this.linkProcessor = linkProcessor;
    }

    // Each bit of defaultsMask replaces the matching argument with its default value
    public ArticleApiConfig(String apiKey, String apiBaseUrl, MainNavigationDelegateFactory mainNavigationActivityDelegateFactory,
                            PresenterFactory authenticationNavigatorFactory, PresenterFactory guestStateAuthenticationNavigatorFactory, OkHttpClient okHttpClient,
                            SessionController sessionProvider, CallbackHost refreshTokenDelegate, Task postLogoutOperation,
                            Analytics analytics, String dateTimeFormatting, ApiSource dataProvider, boolean loggingEnabled,
                            boolean cacheEnabled, boolean retryEnabled, boolean notificationsEnabled, boolean privacyEnabled,
                            boolean legacyEnabled, boolean swipeEnabled, boolean darkMode, boolean trackingEnabled, boolean searchEnabled, Locale locale,
                            ArticleImageAdapter categories, boolean pdfViewerEnabled, LinkProcessor linkProcessor, int defaultsMask, DefaultConstructorMarker marker) {
        // Only bits 0x400 through 0x1000000 are read, covering dateTimeFormatting through
        // pdfViewerEnabled; the first ten arguments and linkProcessor always go through as given.
        // Example: mask 0x80400 (0x400 | 0x80000) passes "" for dateTimeFormatting and true for
        // darkMode. Every other argument keeps its value, so a true loggingEnabled stays true
        // because bit 0x1000 is clear.
        this(apiKey, apiBaseUrl, mainNavigationActivityDelegateFactory, authenticationNavigatorFactory, guestStateAuthenticationNavigatorFactory,
                okHttpClient, sessionProvider, refreshTokenDelegate, postLogoutOperation, analytics,
                (defaultsMask & 0x400) != 0 ? "" : dateTimeFormatting,
                (defaultsMask & 0x800) != 0 ? ApiSource.LoyaltyApi : dataProvider,
                (defaultsMask & 0x1000) != 0 ? false : loggingEnabled,
                (defaultsMask & 0x2000) != 0 ? false : cacheEnabled,
                (defaultsMask & 0x4000) != 0 ? false : retryEnabled,
                (defaultsMask & 0x8000) != 0 ? false : notificationsEnabled,
                (defaultsMask & 0x10000) != 0 ? false : privacyEnabled,
                (defaultsMask & 0x20000) != 0 ? false : legacyEnabled,
                (defaultsMask & 0x40000) != 0 ? false : swipeEnabled,
                (defaultsMask & 0x80000) != 0 ? true : darkMode,
                (defaultsMask & 0x100000) != 0 ? false : trackingEnabled,
                (defaultsMask & 0x200000) != 0 ? false : searchEnabled,
                (defaultsMask & 0x400000) != 0 ? Locale.getDefault() : locale,
                (defaultsMask & 0x800000) != 0 ? null : categories,
                (defaultsMask & 0x1000000) != 0 ? false : pdfViewerEnabled,
                linkProcessor);
    }

    public final Analytics getAnalytics() {
        return analytics;
    }

    public final String getApiBaseUrl() {
        return apiBaseUrl;
    }

    public final String getApiKey() {
        return apiKey;
    }

    public final ArticleImageAdapter getCategories() {
        return categories;
    }

    public final PresenterFactory getAuthenticationNavigatorFactory() {
        return authenticationNavigatorFactory;
    }

    public final ApiSource getDataProvider() {
        return dataProvider;
    }

    public final String getDateTimeFormatting() {
        return dateTimeFormatting;
    }

    public final boolean isRetryEnabled() {
        return retryEnabled;
    }

    public final boolean isPrivacyEnabled() {
        return privacyEnabled;
    }

    public final boolean isNotificationsEnabled() {
        return notificationsEnabled;
    }

    public final boolean isLegacyEnabled() {
        return legacyEnabled;
    }

    public final boolean isSwipeEnabled() {
        return swipeEnabled;
    }

    public final boolean isLoggingEnabled() {
        return loggingEnabled;
    }

    public final boolean isCacheEnabled() {
        return cacheEnabled;
    }

    public final boolean isDarkModeEnabled() {
        return darkModeEnabled;
    }

    public final boolean isPdfViewerEnabled() {
        return pdfViewerEnabled;
    }

    public final boolean isTrackingEnabled() {
        return trackingEnabled;
    }

    public final PresenterFactory getGuestAuthenticationNavigatorFactory() {
        return guestStateAuthenticationNavigatorFactory;
    }

    public final LinkProcessor getLinkProcessor() {
        return linkProcessor;
    }

    public final Locale getLocale() {
        return locale;
    }

    public final MainNavigationDelegateFactory getMainNavigationDelegateFactory() {
        return mainNavigationDelegateFactory;
    }

    public final OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    public final Task getPostLogoutOperation() {
        return postLogoutOperation;
    }

    public final CallbackHost getRefreshTokenDelegate() {
        return refreshTokenDelegate;
    }

    public final SessionController getSessionProvider() {
        return sessionProvider;
    }

    public final boolean isSearchEnabled() {
        return searchEnabled;
    }

    /**
     * The defaults constructor picks LoyaltyApi when mask bit 0x800 is set.
     */
    public enum ApiSource {
        LoyaltyApi,
        ScraperApi,
        ScrapperLoyaltyAPi
    }
}
