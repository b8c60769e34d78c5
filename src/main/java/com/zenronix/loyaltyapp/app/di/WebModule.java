/*
 * Builds the web component's WebConfig from Settings values and injected collaborators. The
 * tracker is wrapped in a new WebpageTracker, and the user agent header is reduced to its string
 * value before construction.
 */
package com.zenronix.loyaltyapp.app.di;

import com.zenronix.loyaltyapp.app.Settings;
import com.zenronix.loyaltyapp.app.oauth.UserAgentHeader;

import app.analytics.tracking.WebpageTracker;
import app.deeplink.matcher.LinkProcessor;
import app.ui.util.navigation.MainNavigationDelegateFactory;

import no.dravanor.loyaltyapp.components.dmp.tracker.Tracker;
import no.dravanor.loyaltyapp.components.identity.session.CallbackHost;
import no.dravanor.loyaltyapp.components.identity.session.SessionController;
import no.dravanor.loyaltyapp.components.identity.session.Task;
import no.dravanor.loyaltyapp.components.web.WebConfig;

import okhttp3.OkHttpClient;

/** The web sections' and games' configuration: the club's API from the settings; the device's locale. */
public final class WebModule {

    public WebConfig provideWebConfig(MainNavigationDelegateFactory navigation, SessionController sessionProvider,
                                      CallbackHost refreshTokenDelegate, Tracker tracker, OkHttpClient okHttpClient,
                                      UserAgentHeader userAgentHeader, Task postLogoutOperation, LinkProcessor linkProcessor) {
        // Settings is read on each call. A slash is always appended to the API base URL, so "/v1"
        // becomes "/v1/". The last constructor argument is passed as null.
        Settings settings = Settings.get();
        return new WebConfig(okHttpClient, settings.getApiBaseUrl() + "/", settings.getClientAuthorization(),
                settings.getLoyaltyClub(), userAgentHeader.getValue(), navigation, linkProcessor, new WebpageTracker(tracker),
                sessionProvider, refreshTokenDelegate, null);
    }
}
