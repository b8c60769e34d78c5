/*
 * Builds the offers component's AppConfig from objects in the graph and from the app settings.
 * provideOffersConfig reads Settings.get() once, creates the analytics adapter and the language
 * provider, and parses the activation mode and confirmation flag up front. The returned anonymous
 * AppConfig hands back the injected objects as they are. It reads its remaining offer settings
 * again on every call. App must have loaded the settings before this runs.
 */
package com.zenronix.loyaltyapp.app.di;

import com.zenronix.loyaltyapp.app.AppAnalytics;
import com.zenronix.loyaltyapp.app.Settings;
import com.zenronix.loyaltyapp.app.oauth.UserAgentHeader;

import java.util.Locale;

import app.analytics.AnalyticsTracker2;
import app.common.LanguageLocaleProvider;
import app.common.LocaleProvider;
import app.deeplink.matcher.LinkProcessor;
import app.ui.util.navigation.MainNavigationDelegateFactory;

import no.dravanor.loyaltyapp.components.dmp.tracker.Tracker;
import no.dravanor.loyaltyapp.components.identity.session.CallbackHost;
import no.dravanor.loyaltyapp.components.identity.session.PresenterFactory;
import no.dravanor.loyaltyapp.components.identity.session.SessionController;
import no.dravanor.loyaltyapp.components.identity.session.Task;
import no.dravanor.loyaltyapp.components.offers.tools.ActivationMode;

import offers.AppConfig;

import okhttp3.OkHttpClient;

/** Offers' part of the app graph: its AppConfig on the club's API, with the offer settings from the app's settings. */
public final class ApiClientModule {

    public AppConfig provideOffersConfig(final MainNavigationDelegateFactory navigation, final OkHttpClient okHttpClient,
                                         final SessionController sessionProvider, final UserAgentHeader userAgentHeader,
                                         final Task postLogoutOperation, final LinkProcessor linkProcessor,
                                         final CallbackHost refreshTokenDelegate, final PresenterFactory loginNavigatorFactory,
                                         Tracker tracker) {
        // Throws IllegalStateException if App has not yet loaded the settings, so this provider
        // cannot run earlier in startup.
        final Settings settings = Settings.get();
        final AnalyticsTracker2 analytics = new AppAnalytics(tracker);
        // Only the language code is kept, for example "en" from an en_US default locale. It is
        // taken when the config is built, so a later change of the device language is not seen by
        // this config.
        final LocaleProvider locale = new LanguageLocaleProvider(Locale.getDefault().getLanguage());
        // valueOf needs the exact enum constant name; Settings.get has already trimmed surrounding
        // spaces. An unknown name throws IllegalArgumentException here, and a missing key throws
        // IllegalStateException from Settings.get.
        final ActivationMode activationMode = ActivationMode.valueOf(settings.get("offers_activation_mode"));
        // parseBoolean returns true only for "true" in any letter case. A typo such as "ture"
        // therefore switches confirmation off silently instead of failing.
        final boolean confirmationRequired = Boolean.parseBoolean(settings.get("offers_confirmation_required"));
        return new AppConfig() {
            // getApiBaseUrl strips a single trailing slash, so a setting of "host/" is returned as
            // "host".
            @Override public String baseUrl() { return settings.getApiBaseUrl(); }
            @Override public OkHttpClient okHttpClient() { return okHttpClient; }
            // getSlug and getLoyaltyClubSlug both return the same loyalty_club setting.
            @Override public String getSlug() { return settings.getLoyaltyClub(); }
            @Override public String getLoyaltyClubSlug() { return settings.getLoyaltyClub(); }
            @Override public String getClientAuthorization() { return settings.getClientAuthorization(); }
            @Override public String getUserAgent() { return userAgentHeader.getValue(); }
            @Override public LocaleProvider getLanguage() { return locale; }
            @Override public SessionController getSessionController() { return sessionProvider; }
            @Override public CallbackHost callbackHost() { return refreshTokenDelegate; }
            @Override public Task task() { return postLogoutOperation; }
            @Override public LinkProcessor linkProcessor() { return linkProcessor; }
            @Override public AnalyticsTracker2 analyticsTracker() { return analytics; }
            @Override public PresenterFactory intentHandlerFactory() { return loginNavigatorFactory; }
            @Override public MainNavigationDelegateFactory mainNavigationActivityDelegateFactory() { return navigation; }
            @Override public ActivationMode getActivationMode() { return activationMode; }
            @Override public boolean isConfirmationRequired() { return confirmationRequired; }
            // Unlike the activation mode and the confirmation flag, this flag and the two below
            // are read on every call. A system property set later is seen by the next call, and a
            // missing key only fails when the getter is called.
            @Override public boolean getDeselectable() { return Boolean.parseBoolean(settings.get("offers_deselectable")); }
            @Override public boolean selectFirstCollection() {
                return Boolean.parseBoolean(settings.get("offers_select_first_collection"));
            }
            @Override public boolean isDomStorageEnabled() { return Boolean.parseBoolean(settings.get("offers_dom_storage")); }
        };
    }
}
