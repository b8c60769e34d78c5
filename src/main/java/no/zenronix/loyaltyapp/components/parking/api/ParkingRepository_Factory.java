/*
 * Builds ParkingRepository instances for Dagger. It holds one Provider for each constructor
 * dependency plus a MembersInjector. Each get() pulls values from the providers, constructs the
 * repository, then injects its members. get() does not cache, so every call returns a new
 * instance. create is a static shorthand for the constructor.
 */
package no.zenronix.loyaltyapp.components.parking.api;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.identity.session.CallbackHost;
import no.dravanor.loyaltyapp.components.networking2.NetworkConnectivityChecker;
import no.zenronix.loyaltyapp.components.parking.mapping.PreferencesManager;

public final class ParkingRepository_Factory implements Factory<ParkingRepository> {
    /**
     * Fills the repository's injectable members after construction.
     */
    private final MembersInjector<ParkingRepository> parkingRepositoryMembersInjector;
    private final Provider<PreferencesManager> preferencesManagerProvider;
    private final Provider<NetworkConnectivityChecker> networkControllerProvider;
    private final Provider<CallbackHost> refreshTokenDelegateProvider;
    private final Provider<Api> apiProvider;

    public ParkingRepository_Factory(
            MembersInjector<ParkingRepository> parkingRepositoryMembersInjector,
            Provider<PreferencesManager> preferencesManagerProvider,
            Provider<NetworkConnectivityChecker> networkControllerProvider,
            Provider<CallbackHost> refreshTokenDelegateProvider,
            Provider<Api> apiProvider) {
        this.parkingRepositoryMembersInjector = parkingRepositoryMembersInjector;
        this.preferencesManagerProvider = preferencesManagerProvider;
        this.networkControllerProvider = networkControllerProvider;
        this.refreshTokenDelegateProvider = refreshTokenDelegateProvider;
        this.apiProvider = apiProvider;
    }

    @Override
    public ParkingRepository get() {
        // Argument order must match ParkingRepository's constructor: preferences, connectivity
        // checker, refresh-token host, then Api.
        ParkingRepository instance = new ParkingRepository(
                preferencesManagerProvider.get(), networkControllerProvider.get(),
                refreshTokenDelegateProvider.get(),
                apiProvider.get()
        );
        // Runs after the constructor, so any values it injects are not yet set while the
        // constructor body executes.
        MembersInjectors.injectMembers(parkingRepositoryMembersInjector, instance);
        return instance;
    }

    /**
     * Builds the same wiring as the constructor and returns it typed as the Factory interface.
     */
    public static Factory<ParkingRepository> create(
            MembersInjector<ParkingRepository> parkingRepositoryMembersInjector,
            Provider<PreferencesManager> preferencesManagerProvider,
            Provider<NetworkConnectivityChecker> networkControllerProvider,
            Provider<CallbackHost> refreshTokenDelegateProvider,
            Provider<Api> apiProvider) {

        return new ParkingRepository_Factory(
                parkingRepositoryMembersInjector, preferencesManagerProvider, networkControllerProvider,
                refreshTokenDelegateProvider,
                apiProvider
        );
    }
}
