package no.dravanor.loyaltyapp.components.rewards.api.interactors;

import g.b.b;

import i.a.a;

import no.dravanor.loyaltyapp.components.identity.session.CallbackHost;
import no.dravanor.loyaltyapp.components.rewards.api.RewardsApiManager;
import no.dravanor.loyaltyapp.components.rewards.fragments.RewardsState;

public final class PurchaseRewardInteractor_Factory implements b<PurchaseRewardInteractor> {
  private final a<RewardsApiManager> apiManagerProvider;

  private final a<CallbackHost> refreshTokenDelegateProvider;

  private final a<GetAllDataInteractor> getAllDataInteractorProvider;

  private final a<RewardsState> rewardsRepositoryProvider;

  public PurchaseRewardInteractor_Factory(a<RewardsApiManager> apiManagerProvider,
      a<CallbackHost> refreshTokenDelegateProvider,
      a<GetAllDataInteractor> getAllDataInteractorProvider,
      a<RewardsState> rewardsRepositoryProvider) {
    this.apiManagerProvider = apiManagerProvider;
    this.refreshTokenDelegateProvider = refreshTokenDelegateProvider;
    this.getAllDataInteractorProvider = getAllDataInteractorProvider;
    this.rewardsRepositoryProvider = rewardsRepositoryProvider;
  }

  @Override
  public PurchaseRewardInteractor get() {
    return new PurchaseRewardInteractor(
        apiManagerProvider.get(), refreshTokenDelegateProvider.get(), getAllDataInteractorProvider.get(), rewardsRepositoryProvider.get());
  }

  public static b<PurchaseRewardInteractor> create(a<RewardsApiManager> apiManagerProvider,
      a<CallbackHost> refreshTokenDelegateProvider,
      a<GetAllDataInteractor> getAllDataInteractorProvider,
      a<RewardsState> rewardsRepositoryProvider) {
    return new PurchaseRewardInteractor_Factory(apiManagerProvider, refreshTokenDelegateProvider, getAllDataInteractorProvider, rewardsRepositoryProvider);
  }
}
