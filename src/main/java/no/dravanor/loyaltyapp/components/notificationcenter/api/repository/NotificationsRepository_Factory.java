/*
 * Dagger factory for NotificationsRepository. get constructs a repository from a network checker,
 * a CallbackHost and an Api, then applies the members injector to it, returning a fresh instance
 * on each call.
 */
package no.dravanor.loyaltyapp.components.notificationcenter.api.repository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.identity.session.CallbackHost;
import no.dravanor.loyaltyapp.components.networking2.NetworkConnectivityChecker;
import no.dravanor.loyaltyapp.components.notificationcenter.api.Api;

public final class NotificationsRepository_Factory implements Factory<NotificationsRepository> {
    private final Provider<Api> apiProvider;
    private final MembersInjector<NotificationsRepository> notificationsRepositoryMembersInjector;
    private final Provider<NetworkConnectivityChecker> networkControllerProvider;
    private final Provider<CallbackHost> refreshTokenDelegateProvider;

    /**
     * Arguments come as injector, network checker, CallbackHost, Api; create mirrors this order,
     * while the fields are declared in a different one.
     */
    public NotificationsRepository_Factory(MembersInjector<NotificationsRepository> membersInjector, Provider<NetworkConnectivityChecker> networkControllerProvider, Provider<CallbackHost> refreshTokenDelegateProvider, Provider<Api> apiProvider) {
        this.notificationsRepositoryMembersInjector = membersInjector;
        this.networkControllerProvider = networkControllerProvider;
        this.refreshTokenDelegateProvider = refreshTokenDelegateProvider;
        this.apiProvider = apiProvider;
    }

    public static Factory<NotificationsRepository> create(MembersInjector<NotificationsRepository> membersInjector, Provider<NetworkConnectivityChecker> networkControllerProvider, Provider<CallbackHost> refreshTokenDelegateProvider, Provider<Api> apiProvider) {
        return new NotificationsRepository_Factory(membersInjector, networkControllerProvider, refreshTokenDelegateProvider, apiProvider);
    }

    @Override
    public NotificationsRepository get() {
        MembersInjector<NotificationsRepository> membersInjector = this.notificationsRepositoryMembersInjector;
        // The three providers are queried here, at get time, not when the factory is made.
        NotificationsRepository notificationsRepository = new NotificationsRepository(this.networkControllerProvider.get(), this.refreshTokenDelegateProvider.get(), this.apiProvider.get());
        // Injected fields are filled after the constructor has run, so they are unset while it
        // runs but set by the time the caller gets the repository.
        MembersInjectors.injectMembers(membersInjector, notificationsRepository);
        return notificationsRepository;
    }
}
