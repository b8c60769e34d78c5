package no.zenronix.loyaltyapp.components.parking;

import g.b.b;

import i.a.a;

import no.zenronix.loyaltyapp.components.parking.api.ParkingRepository;
import no.zenronix.loyaltyapp.components.parking.colors.ParkingData;
import no.zenronix.loyaltyapp.components.parking.mapping.PreferencesManager;

public final class ParkingCarsController_Factory implements b<ParkingCarsController> {
    private final a<ParkingRepository> parkingRepositoryProvider;
    private final a<PreferencesManager> preferencesManagerProvider;
    private final a<ParkingData> dataStoreProvider;
    private final a<LoyaltyConfig> configProvider;

    public ParkingCarsController_Factory(
        a<ParkingRepository> parkingRepositoryProvider,
        a<PreferencesManager> preferencesManagerProvider,
        a<ParkingData> dataStoreProvider,
        a<LoyaltyConfig> configProvider
    ) {
        this.parkingRepositoryProvider = parkingRepositoryProvider;
        this.preferencesManagerProvider = preferencesManagerProvider;
        this.dataStoreProvider = dataStoreProvider;
        this.configProvider = configProvider;
    }

    @Override
    public ParkingCarsController get() {
        return new ParkingCarsController(
            parkingRepositoryProvider.get(),
            preferencesManagerProvider.get(),
            dataStoreProvider.get(),
            configProvider.get()
        );
    }

    public static b<ParkingCarsController> create(
        a<ParkingRepository> parkingRepositoryProvider,
        a<PreferencesManager> preferencesManagerProvider,
        a<ParkingData> dataStoreProvider,
        a<LoyaltyConfig> configProvider
    ) {
        return new ParkingCarsController_Factory(
            parkingRepositoryProvider,
            preferencesManagerProvider,
            dataStoreProvider,
            configProvider
        );
    }
}
