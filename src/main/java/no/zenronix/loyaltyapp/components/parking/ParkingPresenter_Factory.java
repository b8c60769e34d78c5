/*
 * Dagger factory that builds a ParkingPresenter from five providers. Each call to get asks every
 * provider for a value and returns a new presenter, so any sharing depends on how the providers
 * are scoped. create only wraps the providers and resolves nothing until get is called.
 */
package no.zenronix.loyaltyapp.components.parking;

import app.analytics.Analytics2;

import dagger.internal.Factory;

import javax.inject.Provider;

import no.zenronix.loyaltyapp.components.parking.api.ParkingRepository;
import no.zenronix.loyaltyapp.components.parking.colors.ParkingData;
import no.zenronix.loyaltyapp.components.parking.mapping.PreferencesManager;

public final class ParkingPresenter_Factory implements Factory<ParkingPresenter> {
    private final Provider<ParkingRepository> parkingRepositoryProvider;
    private final Provider<PreferencesManager> preferencesManagerProvider;
    private final Provider<ParkingData> dataStoreProvider;
    private final Provider<LoyaltyConfig> configProvider;
    private final Provider<Analytics2> analyticsProvider;

    public ParkingPresenter_Factory(
        Provider<ParkingRepository> parkingRepositoryProvider,
        Provider<PreferencesManager> preferencesManagerProvider,
        Provider<ParkingData> dataStoreProvider,
        Provider<LoyaltyConfig> configProvider,
        Provider<Analytics2> analyticsProvider
    ) {
        this.parkingRepositoryProvider = parkingRepositoryProvider;
        this.preferencesManagerProvider = preferencesManagerProvider;
        this.dataStoreProvider = dataStoreProvider;
        this.configProvider = configProvider;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public ParkingPresenter get() {
        // The arguments follow the presenter constructor order: repository, preferences, data
        // store, config, analytics.
        return new ParkingPresenter(
            parkingRepositoryProvider.get(),
            preferencesManagerProvider.get(),
            dataStoreProvider.get(),
            configProvider.get(),
            analyticsProvider.get()
        );
    }

    public static Factory<ParkingPresenter> create(
        Provider<ParkingRepository> parkingRepositoryProvider,
        Provider<PreferencesManager> preferencesManagerProvider,
        Provider<ParkingData> dataStoreProvider,
        Provider<LoyaltyConfig> configProvider,
        Provider<Analytics2> analyticsProvider
    ) {
        return new ParkingPresenter_Factory(
            parkingRepositoryProvider,
            preferencesManagerProvider,
            dataStoreProvider,
            configProvider,
            analyticsProvider
        );
    }
}
