/*
 * Dagger factory for LoyaltyClubSettingsRepository that combines constructor injection with a
 * members injector. It builds the repository from a network checker, a CallbackHost and an Api,
 * then lets the injector fill its injectable fields. Every get produces a new repository.
 */
package no.dravanor.loyaltyapp.components.notificationcenter.api.repository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.identity.session.CallbackHost;
import no.dravanor.loyaltyapp.components.networking2.NetworkConnectivityChecker;
import no.dravanor.loyaltyapp.components.notificationcenter.api.Api;

public final class LoyaltyClubSettingsRepository_Factory implements Factory<LoyaltyClubSettingsRepository> {
    private final MembersInjector<LoyaltyClubSettingsRepository> loyaltyClubSettingsRepositoryMembersInjector;
    private final Provider<Api> apiProvider;
    private final Provider<NetworkConnectivityChecker> networkControllerProvider;
    private final Provider<CallbackHost> refreshTokenDelegateProvider;

    /**
     * Parameter order is injector, network checker, CallbackHost, Api, which differs from the
     * field order above; create takes the same order.
     */
    public LoyaltyClubSettingsRepository_Factory(MembersInjector<LoyaltyClubSettingsRepository> membersInjector, Provider<NetworkConnectivityChecker> networkControllerProvider, Provider<CallbackHost> refreshTokenDelegateProvider, Provider<Api> apiProvider) {
        this.loyaltyClubSettingsRepositoryMembersInjector = membersInjector;
        this.networkControllerProvider = networkControllerProvider;
        this.refreshTokenDelegateProvider = refreshTokenDelegateProvider;
        this.apiProvider = apiProvider;
    }

    public static Factory<LoyaltyClubSettingsRepository> create(MembersInjector<LoyaltyClubSettingsRepository> membersInjector, Provider<NetworkConnectivityChecker> networkControllerProvider, Provider<CallbackHost> refreshTokenDelegateProvider, Provider<Api> apiProvider) {
        return new LoyaltyClubSettingsRepository_Factory(membersInjector, networkControllerProvider, refreshTokenDelegateProvider, apiProvider);
    }

    @Override
    public LoyaltyClubSettingsRepository get() {
        MembersInjector<LoyaltyClubSettingsRepository> membersInjector = this.loyaltyClubSettingsRepositoryMembersInjector;
        // Providers are read in constructor order and only when get is called, so each repository
        // gets whatever the providers supply at that time.
        LoyaltyClubSettingsRepository loyaltyClubSettingsRepository = new LoyaltyClubSettingsRepository(this.networkControllerProvider.get(), this.refreshTokenDelegateProvider.get(), this.apiProvider.get());
        // Field injection runs only after construction, so injected fields are unset while the
        // constructor runs but are set before the instance is returned.
        MembersInjectors.injectMembers(membersInjector, loyaltyClubSettingsRepository);
        return loyaltyClubSettingsRepository;
    }
}
