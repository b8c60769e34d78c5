/*
 * Provides the parking component's analytics wrapper and its LoyaltyConfig. provideLoyaltyConfig
 * takes a ParkingAnalytics, which provideParkingAnalytics can supply from the tracker.
 */
package com.zenronix.loyaltyapp.app.di;

import com.zenronix.loyaltyapp.app.Settings;

import app.common.LocaleProvider;
import app.deeplink.matcher.LinkProcessor;
import app.ui.util.navigation.MainNavigationDelegateFactory;

import loyalty.shared.app.components.analytics.events.ParkingAnalytics;

import no.dravanor.loyaltyapp.components.dmp.tracker.Tracker;
import no.dravanor.loyaltyapp.components.identity.session.CallbackHost;
import no.dravanor.loyaltyapp.components.identity.session.SessionController;
import no.dravanor.loyaltyapp.components.identity.session.Task;
import no.zenronix.loyaltyapp.components.parking.LoyaltyConfig;

import okhttp3.OkHttpClient;

/** Parking's part of the app graph: its tracker and its LoyaltyConfig. */
public final class ServicesModule {

    /**
     * Creates a new ParkingAnalytics around the given tracker on each call.
     */
    public ParkingAnalytics provideParkingAnalytics(Tracker tracker) {
        return new ParkingAnalytics(tracker);
    }

    /** Parking's configuration: the club's API from the settings; the app's language (App's, the member's pick). */
    public LoyaltyConfig provideLoyaltyConfig(LinkProcessor linkProcessor, OkHttpClient okHttpClient,
                                              CallbackHost refreshTokenDelegate, SessionController sessionProvider,
                                              MainNavigationDelegateFactory navigation, Task postLogoutOperation,
                                              ParkingAnalytics analytics, LocaleProvider appLocaleProvider) {
        // Reads the club slug, client authorization, API base URL, API key and
        // "expiration_date_format" from Settings at call time. The trailing 0 and null are passed
        // to LoyaltyConfig's constructor as given.
        Settings settings = Settings.get();
        return new LoyaltyConfig(settings.getLoyaltyClub(), settings.getClientAuthorization(), settings.getApiBaseUrl(),
                okHttpClient, refreshTokenDelegate, postLogoutOperation, sessionProvider, settings.getApiKey(),
                appLocaleProvider, linkProcessor, navigation, settings.get("expiration_date_format"), analytics, 0, null);
    }
}
