/*
 * Supplies a NotificationsRepository built from a NetworkConnectivityChecker, the refresh-token
 * CallbackHost and the Api. Inputs and flow match the loyalty club settings factory: each get()
 * draws one value from every provider, RepositoryModule rejects any null among them, and a new
 * repository is constructed each time. No instance is kept here, so reuse depends on how the
 * providers are set up.
 */
package no.dravanor.loyaltyapp.components.notificationcenter.injection.modules;

import no.dravanor.loyaltyapp.components.identity.session.CallbackHost;
import no.dravanor.loyaltyapp.components.networking2.NetworkConnectivityChecker;
import no.dravanor.loyaltyapp.components.notificationcenter.api.Api;
import no.dravanor.loyaltyapp.components.notificationcenter.api.repository.NotificationsRepository;

public final class NotificationsRepositoryFactory implements dagger.internal.Factory<NotificationsRepository> {
  private final RepositoryModule module;

  private final javax.inject.Provider<NetworkConnectivityChecker> networkControllerProvider;

  private final javax.inject.Provider<CallbackHost> refreshTokenDelegateProvider;

  private final javax.inject.Provider<Api> apiProvider;

  public NotificationsRepositoryFactory(RepositoryModule module,
      javax.inject.Provider<NetworkConnectivityChecker> networkControllerProvider,
      javax.inject.Provider<CallbackHost> refreshTokenDelegateProvider, javax.inject.Provider<Api> apiProvider) {
    this.module = module;
    this.networkControllerProvider = networkControllerProvider;
    this.refreshTokenDelegateProvider = refreshTokenDelegateProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public NotificationsRepository get() {
    // Providers are queried in parameter order; a failure in the connectivity or delegate provider
    // means the Api is never requested.
    NotificationsRepository result = module.provideNotificationsRepository(networkControllerProvider.get(), refreshTokenDelegateProvider.get(), apiProvider.get());
    // This check cannot fail for the module's own result, since provideNotificationsRepository
    // returns a newly constructed object.
    dagger.internal.Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }

  public static dagger.internal.Factory<NotificationsRepository> create(RepositoryModule module,
      javax.inject.Provider<NetworkConnectivityChecker> networkControllerProvider,
      javax.inject.Provider<CallbackHost> refreshTokenDelegateProvider, javax.inject.Provider<Api> apiProvider) {
    return new NotificationsRepositoryFactory(module, networkControllerProvider, refreshTokenDelegateProvider, apiProvider);
  }
}
