/*
 * Builds BenefitsPresenter instances for dependency injection from three providers: the
 * repository, the ParkingData store and analytics. create is a static factory that wraps the
 * providers. Each call to get asks every provider for a value and builds a new presenter.
 */
package no.zenronix.loyaltyapp.components.parking.benefits;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.analytics.Analytics2;

import no.zenronix.loyaltyapp.components.parking.api.ParkingRepository;
import no.zenronix.loyaltyapp.components.parking.colors.ParkingData;

public final class BenefitsPresenterFactory implements Factory<BenefitsPresenter> {
    private final Provider<ParkingRepository> parkingRepositoryProvider;
    private final Provider<ParkingData> dataStoreProvider;
    private final Provider<Analytics2> analyticsProvider;

    public BenefitsPresenterFactory(Provider<ParkingRepository> parkingRepositoryProvider, Provider<ParkingData> dataStoreProvider, Provider<Analytics2> analyticsProvider) {
        this.parkingRepositoryProvider = parkingRepositoryProvider;
        this.dataStoreProvider = dataStoreProvider;
        this.analyticsProvider = analyticsProvider;
    }

    public static Factory<BenefitsPresenter> create(Provider<ParkingRepository> parkingRepositoryProvider, Provider<ParkingData> dataStoreProvider, Provider<Analytics2> analyticsProvider) {
        return new BenefitsPresenterFactory(parkingRepositoryProvider, dataStoreProvider, analyticsProvider);
    }

    @Override
    public BenefitsPresenter get() {
        // The arguments follow the order of the BenefitsPresenter constructor: repository, data
        // store, then analytics. Whether different presenters share one store depends on what the
        // provider returns.
        return new BenefitsPresenter(parkingRepositoryProvider.get(), dataStoreProvider.get(), analyticsProvider.get());
    }
}
