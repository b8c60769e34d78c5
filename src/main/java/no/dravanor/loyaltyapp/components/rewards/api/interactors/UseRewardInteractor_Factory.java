package no.dravanor.loyaltyapp.components.rewards.api.interactors;

import g.b.b;

import i.a.a;

import no.dravanor.loyaltyapp.components.identity.session.CallbackHost;
import no.dravanor.loyaltyapp.components.rewards.api.RewardsApiManager;

public final class UseRewardInteractor_Factory implements b<UseRewardInteractor> {
  private final a<RewardsApiManager> apiManagerProvider;

  private final a<CallbackHost> refreshTokenDelegateProvider;

  public UseRewardInteractor_Factory(a<RewardsApiManager> apiManagerProvider,
      a<CallbackHost> refreshTokenDelegateProvider) {
    this.apiManagerProvider = apiManagerProvider;
    this.refreshTokenDelegateProvider = refreshTokenDelegateProvider;
  }

  @Override
  public UseRewardInteractor get() {
    return new UseRewardInteractor(
        apiManagerProvider.get(), refreshTokenDelegateProvider.get());
  }

  public static b<UseRewardInteractor> create(a<RewardsApiManager> apiManagerProvider,
      a<CallbackHost> refreshTokenDelegateProvider) {
    return new UseRewardInteractor_Factory(apiManagerProvider, refreshTokenDelegateProvider);
  }
}
