package no.dravanor.loyaltyapp.components.notificationcenter.injection.modules;

import no.dravanor.loyaltyapp.components.identity.session.CallbackHost;
import no.dravanor.loyaltyapp.components.networking2.NetworkConnectivityChecker;
import no.dravanor.loyaltyapp.components.notificationcenter.api.Api;
import no.dravanor.loyaltyapp.components.notificationcenter.api.repository.LoyaltyClubSettingsRepository;

public final class LoyaltyClubSettingsRepositoryFactory implements g.b.b<LoyaltyClubSettingsRepository> {
  private final RepositoryModule module;

  private final i.a.a<NetworkConnectivityChecker> networkControllerProvider;

  private final i.a.a<CallbackHost> refreshTokenDelegateProvider;

  private final i.a.a<Api> apiProvider;

  public LoyaltyClubSettingsRepositoryFactory(RepositoryModule module,
      i.a.a<NetworkConnectivityChecker> networkControllerProvider,
      i.a.a<CallbackHost> refreshTokenDelegateProvider, i.a.a<Api> apiProvider) {
    this.module = module;
    this.networkControllerProvider = networkControllerProvider;
    this.refreshTokenDelegateProvider = refreshTokenDelegateProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public LoyaltyClubSettingsRepository get() {
    LoyaltyClubSettingsRepository result = module.provideLoyaltyClubSettingsRepository(networkControllerProvider.get(), refreshTokenDelegateProvider.get(), apiProvider.get());
    g.b.d_2.b(result, "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }

  public static g.b.b<LoyaltyClubSettingsRepository> create(
      RepositoryModule module,
      i.a.a<NetworkConnectivityChecker> networkControllerProvider,
      i.a.a<CallbackHost> refreshTokenDelegateProvider, i.a.a<Api> apiProvider) {
    return new LoyaltyClubSettingsRepositoryFactory(module, networkControllerProvider, refreshTokenDelegateProvider, apiProvider);
  }
}
