package no.dravanor.loyaltyapp.components.web;

import java.util.Locale;

import app.analytics.api.WebpageTrackerApi;
import app.deeplink.matcher.LinkProcessor;
import app.ui.util.navigation.MainNavigationDelegateFactory;
import no.dravanor.loyaltyapp.components.identity.session.CallbackHost;
import no.dravanor.loyaltyapp.components.identity.session.SessionController;
import okhttp3.OkHttpClient;

/**
 * What the web screens ({@link BaseWebActivity}, the game screens) take from the application:
 * the club's API for the game list, the app's navigation, link handling, tracking and session.
 * The application hands it in as {@link WebApplication#getWebConfig()}.
 */
public final class WebConfig {
    private final OkHttpClient okHttpClient;
    private final String apiBaseUrl;
    private final String apiClientAuthorization;
    private final String apiLoyaltyClub;
    private final String userAgentHeaderValue;
    private final MainNavigationDelegateFactory mainNavigationActivityDelegateFactory;
    private final LinkProcessor linkProcessor;
    private final WebpageTrackerApi analytics;
    private final SessionController sessionProvider;
    private final CallbackHost refreshTokenDelegate;
    private final Locale locale;

    /**
     * @param sessionProvider      the member's session; null where no page is loaded with the member's tokens
     * @param refreshTokenDelegate refreshes the member's access token before an authorised page load; may be null with it
     * @param locale               the locale the web screens force on the app, or null to keep the device's
     */
    public WebConfig(OkHttpClient okHttpClient, String apiBaseUrl, String apiClientAuthorization, String apiLoyaltyClub,
                     String userAgentHeaderValue, MainNavigationDelegateFactory mainNavigationActivityDelegateFactory,
                     LinkProcessor linkProcessor, WebpageTrackerApi analytics, SessionController sessionProvider,
                     CallbackHost refreshTokenDelegate, Locale locale) {
        this.okHttpClient = okHttpClient;
        this.apiBaseUrl = apiBaseUrl;
        this.apiClientAuthorization = apiClientAuthorization;
        this.apiLoyaltyClub = apiLoyaltyClub;
        this.userAgentHeaderValue = userAgentHeaderValue;
        this.mainNavigationActivityDelegateFactory = mainNavigationActivityDelegateFactory;
        this.linkProcessor = linkProcessor;
        this.analytics = analytics;
        this.sessionProvider = sessionProvider;
        this.refreshTokenDelegate = refreshTokenDelegate;
        this.locale = locale;
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    public String getApiBaseUrl() {
        return apiBaseUrl;
    }

    public String getApiClientAuthorization() {
        return apiClientAuthorization;
    }

    public String getApiLoyaltyClub() {
        return apiLoyaltyClub;
    }

    public String getUserAgentHeaderValue() {
        return userAgentHeaderValue;
    }

    public MainNavigationDelegateFactory getMainNavigationActivityDelegateFactory() {
        return mainNavigationActivityDelegateFactory;
    }

    public LinkProcessor getLinkProcessor() {
        return linkProcessor;
    }

    public WebpageTrackerApi getAnalytics() {
        return analytics;
    }

    public SessionController getSessionProvider() {
        return sessionProvider;
    }

    public CallbackHost getRefreshTokenDelegate() {
        return refreshTokenDelegate;
    }

    public Locale getLocale() {
        return locale;
    }
}
