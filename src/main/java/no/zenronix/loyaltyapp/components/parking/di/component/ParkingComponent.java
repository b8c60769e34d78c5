/*
 * Lists the shared parking objects that DaggerParkingComponent builds. DaggerParkingInjector reads
 * every one of them through these getters except the view-model factory.
 */
package no.zenronix.loyaltyapp.components.parking.di.component;

import app.common.AppSettings;

import no.dravanor.loyaltyapp.components.identity.session.CallbackHost;
import no.dravanor.loyaltyapp.components.networking2.NetworkConnectivityChecker;
import no.zenronix.loyaltyapp.components.parking.LoyaltyConfig;
import no.zenronix.loyaltyapp.components.parking.ParkingCarsController;
import no.zenronix.loyaltyapp.components.parking.api.Api;
import no.zenronix.loyaltyapp.components.parking.colors.ParkingData;
import no.zenronix.loyaltyapp.components.parking.mapping.PreferencesManager;

public interface ParkingComponent {
    AppSettings getAnalytics();

    LoyaltyConfig getParkingConfig();

    NetworkConnectivityChecker getNetworkClient();

    CallbackHost getIdentityManager();

    Api getApi();

    /**
     * In DaggerParkingComponent this getter goes through an uncached provider, unlike the other
     * seven.
     */
    ParkingCarsController getViewModelFactory();

    PreferencesManager getPreferences();

    ParkingData getTracker();
}
