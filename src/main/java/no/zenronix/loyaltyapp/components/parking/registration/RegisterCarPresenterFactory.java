/*
 * A Dagger factory for RegisterCarPresenter: each call to get builds a new presenter from the
 * repository and the preferences manager, which it takes from its two providers at that moment.
 */
package no.zenronix.loyaltyapp.components.parking.registration;

import dagger.internal.Factory;

import javax.inject.Provider;

import no.zenronix.loyaltyapp.components.parking.api.ParkingRepository;
import no.zenronix.loyaltyapp.components.parking.mapping.PreferencesManager;

public final class RegisterCarPresenterFactory implements Factory<RegisterCarPresenter> {
    private final Provider<ParkingRepository> parkingRepositoryProvider;
    private final Provider<PreferencesManager> preferencesManagerProvider;

    public RegisterCarPresenterFactory(
            Provider<ParkingRepository> parkingRepositoryProvider,
            Provider<PreferencesManager> preferencesManagerProvider) {
        this.parkingRepositoryProvider = parkingRepositoryProvider;
        this.preferencesManagerProvider = preferencesManagerProvider;
    }

    public static Factory<RegisterCarPresenter> create(
            Provider<ParkingRepository> parkingRepositoryProvider,
            Provider<PreferencesManager> preferencesManagerProvider) {
        return new RegisterCarPresenterFactory(parkingRepositoryProvider, preferencesManagerProvider);
    }

    @Override
    public RegisterCarPresenter get() {
        // No instance is cached here, so two calls give two presenters, each with its own
        // subscriptions and attached view.
        return new RegisterCarPresenter(parkingRepositoryProvider.get(), preferencesManagerProvider.get());
    }
}
