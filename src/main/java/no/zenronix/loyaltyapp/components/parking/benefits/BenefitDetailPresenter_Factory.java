/*
 * Dagger factory that builds a BenefitDetailPresenter from providers of the parking repository and
 * of analytics. create is a static shortcut for the constructor.
 */
package no.zenronix.loyaltyapp.components.parking.benefits;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.analytics.Analytics2;

import no.zenronix.loyaltyapp.components.parking.api.ParkingRepository;

public final class BenefitDetailPresenter_Factory implements Factory<BenefitDetailPresenter> {
        private final Provider<ParkingRepository> parkingRepositoryProvider;

        private final Provider<Analytics2> analyticsProvider;

        public BenefitDetailPresenter_Factory(Provider<ParkingRepository> parkingRepositoryProvider, Provider<Analytics2> analyticsProvider)
        {
                this.parkingRepositoryProvider = parkingRepositoryProvider;
                this.analyticsProvider = analyticsProvider;
        }


        @Override
        public BenefitDetailPresenter get() {
                // Asks both providers and constructs a new presenter on every get call. Any
                // sharing of one presenter therefore has to come from whatever wraps this factory.
                return new BenefitDetailPresenter(
                        parkingRepositoryProvider.get(),
                        analyticsProvider.get()
                );
        }

        public static Factory<BenefitDetailPresenter> create(
                Provider<ParkingRepository> parkingRepositoryProvider,
                Provider<Analytics2> analyticsProvider
        ) {
                return new BenefitDetailPresenter_Factory(parkingRepositoryProvider, analyticsProvider);
        }
}
