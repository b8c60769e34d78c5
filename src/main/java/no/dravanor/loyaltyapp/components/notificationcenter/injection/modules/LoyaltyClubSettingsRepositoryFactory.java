/*
 * Builds a LoyaltyClubSettingsRepository from three injected inputs: a network connectivity
 * checker, the refresh-token CallbackHost and the Api. On each get() it pulls one value from every
 * provider and hands them to RepositoryModule, which null-checks each and constructs a new
 * repository. The factory itself caches nothing, so whether the repository or its inputs are
 * shared depends on how these providers are wired.
 */
package no.dravanor.loyaltyapp.components.notificationcenter.injection.modules;

import no.dravanor.loyaltyapp.components.identity.session.CallbackHost;
import no.dravanor.loyaltyapp.components.networking2.NetworkConnectivityChecker;
import no.dravanor.loyaltyapp.components.notificationcenter.api.Api;
import no.dravanor.loyaltyapp.components.notificationcenter.api.repository.LoyaltyClubSettingsRepository;

public final class LoyaltyClubSettingsRepositoryFactory implements dagger.internal.Factory<LoyaltyClubSettingsRepository> {
  private final RepositoryModule module;

  private final javax.inject.Provider<NetworkConnectivityChecker> networkControllerProvider;

  private final javax.inject.Provider<CallbackHost> refreshTokenDelegateProvider;

  private final javax.inject.Provider<Api> apiProvider;

  public LoyaltyClubSettingsRepositoryFactory(RepositoryModule module,
      javax.inject.Provider<NetworkConnectivityChecker> networkControllerProvider,
      javax.inject.Provider<CallbackHost> refreshTokenDelegateProvider, javax.inject.Provider<Api> apiProvider) {
    this.module = module;
    this.networkControllerProvider = networkControllerProvider;
    this.refreshTokenDelegateProvider = refreshTokenDelegateProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public LoyaltyClubSettingsRepository get() {
    // Java evaluates arguments left to right, so the checker is obtained first, then the delegate,
    // then the Api; if an earlier provider throws, the later ones are never asked.
    LoyaltyClubSettingsRepository result = module.provideLoyaltyClubSettingsRepository(networkControllerProvider.get(), refreshTokenDelegateProvider.get(), apiProvider.get());
    dagger.internal.Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }

  public static dagger.internal.Factory<LoyaltyClubSettingsRepository> create(
      RepositoryModule module,
      javax.inject.Provider<NetworkConnectivityChecker> networkControllerProvider,
      javax.inject.Provider<CallbackHost> refreshTokenDelegateProvider, javax.inject.Provider<Api> apiProvider) {
    return new LoyaltyClubSettingsRepositoryFactory(module, networkControllerProvider, refreshTokenDelegateProvider, apiProvider);
  }
}
