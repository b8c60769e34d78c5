/*
 * Provides Analytics2 from the config and assembles ParkingRepository from the preferences
 * manager, connectivity checker, refresh token delegate and Api. SettingsFactory and
 * ParkingRepositoryFactory supply these arguments through providers.
 */
package no.zenronix.loyaltyapp.components.parking.di2;

import app.analytics.Analytics2;

import no.dravanor.loyaltyapp.components.identity.session.CallbackHost;
import no.dravanor.loyaltyapp.components.networking2.NetworkConnectivityChecker;
import no.zenronix.loyaltyapp.components.parking.api.Api;
import no.zenronix.loyaltyapp.components.parking.api.ParkingRepository;
import no.zenronix.loyaltyapp.components.parking.LoyaltyConfig;
import no.zenronix.loyaltyapp.components.parking.mapping.PreferencesManager;

public final class ParkingModule {

    public final Analytics2 provideSettings(LoyaltyConfig config) {
        return config.getAnalytics();
    }

    /**
     * The argument order must match ParkingRepository's constructor. A new repository is created
     * on every call.
     */
    public final ParkingRepository provideParkingRepository(PreferencesManager preferencesManager, NetworkConnectivityChecker networkController, CallbackHost refreshTokenDelegate, Api api) {
        return new ParkingRepository(preferencesManager, networkController, refreshTokenDelegate, api);
    }
}
