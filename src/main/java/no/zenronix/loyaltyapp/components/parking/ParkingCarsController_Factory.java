/*
 * Dagger factory that builds a ParkingCarsController from four providers. Each call to get asks
 * every provider for a value and returns a new controller, so sharing depends on how the providers
 * are scoped. create only wraps the providers and resolves nothing until get is called.
 */
package no.zenronix.loyaltyapp.components.parking;

import dagger.internal.Factory;

import javax.inject.Provider;

import no.zenronix.loyaltyapp.components.parking.api.ParkingRepository;
import no.zenronix.loyaltyapp.components.parking.colors.ParkingData;
import no.zenronix.loyaltyapp.components.parking.mapping.PreferencesManager;

public final class ParkingCarsController_Factory implements Factory<ParkingCarsController> {
    private final Provider<ParkingRepository> parkingRepositoryProvider;
    private final Provider<PreferencesManager> preferencesManagerProvider;
    private final Provider<ParkingData> dataStoreProvider;
    private final Provider<LoyaltyConfig> configProvider;

    public ParkingCarsController_Factory(
        Provider<ParkingRepository> parkingRepositoryProvider,
        Provider<PreferencesManager> preferencesManagerProvider,
        Provider<ParkingData> dataStoreProvider,
        Provider<LoyaltyConfig> configProvider
    ) {
        this.parkingRepositoryProvider = parkingRepositoryProvider;
        this.preferencesManagerProvider = preferencesManagerProvider;
        this.dataStoreProvider = dataStoreProvider;
        this.configProvider = configProvider;
    }

    @Override
    public ParkingCarsController get() {
        // The arguments follow the controller constructor order: repository, preferences, data
        // store, config.
        return new ParkingCarsController(
            parkingRepositoryProvider.get(),
            preferencesManagerProvider.get(),
            dataStoreProvider.get(),
            configProvider.get()
        );
    }

    public static Factory<ParkingCarsController> create(
        Provider<ParkingRepository> parkingRepositoryProvider,
        Provider<PreferencesManager> preferencesManagerProvider,
        Provider<ParkingData> dataStoreProvider,
        Provider<LoyaltyConfig> configProvider
    ) {
        return new ParkingCarsController_Factory(
            parkingRepositoryProvider,
            preferencesManagerProvider,
            dataStoreProvider,
            configProvider
        );
    }
}
