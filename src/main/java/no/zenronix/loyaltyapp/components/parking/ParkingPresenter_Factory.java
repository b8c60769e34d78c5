package no.zenronix.loyaltyapp.components.parking;

import app.core.common.services.tracking.analytics.Analytics;

import g.b.b;

import i.a.a;

import no.zenronix.loyaltyapp.components.parking.api.ParkingRepository;
import no.zenronix.loyaltyapp.components.parking.colors.ParkingData;
import no.zenronix.loyaltyapp.components.parking.mapping.PreferencesManager;

public final class ParkingPresenter_Factory implements b<ParkingPresenter> {
    private final a<ParkingRepository> parkingRepositoryProvider;
    private final a<PreferencesManager> preferencesManagerProvider;
    private final a<ParkingData> dataStoreProvider;
    private final a<LoyaltyConfig> configProvider;
    private final a<Analytics> analyticsProvider;

    public ParkingPresenter_Factory(
        a<ParkingRepository> parkingRepositoryProvider,
        a<PreferencesManager> preferencesManagerProvider,
        a<ParkingData> dataStoreProvider,
        a<LoyaltyConfig> configProvider,
        a<Analytics> analyticsProvider
    ) {
        this.parkingRepositoryProvider = parkingRepositoryProvider;
        this.preferencesManagerProvider = preferencesManagerProvider;
        this.dataStoreProvider = dataStoreProvider;
        this.configProvider = configProvider;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public ParkingPresenter get() {
        return new ParkingPresenter(
            parkingRepositoryProvider.get(),
            preferencesManagerProvider.get(),
            dataStoreProvider.get(),
            configProvider.get(),
            analyticsProvider.get()
        );
    }

    public static b<ParkingPresenter> create(
        a<ParkingRepository> parkingRepositoryProvider,
        a<PreferencesManager> preferencesManagerProvider,
        a<ParkingData> dataStoreProvider,
        a<LoyaltyConfig> configProvider,
        a<Analytics> analyticsProvider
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
