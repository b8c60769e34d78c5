/*
 * Implements Dagger's Factory to build a PurchaseRewardInteractor from four providers: the
 * RewardsApiManager, a CallbackHost, a GetAllDataInteractor and a RewardsState. The constructor
 * only stores the providers. Each get() call asks every provider again, so whether two interactors
 * share their dependencies depends on how those providers were built.
 */
package no.dravanor.loyaltyapp.components.rewards.api.interactors;

import dagger.internal.Factory;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.identity.session.CallbackHost;
import no.dravanor.loyaltyapp.components.rewards.api.RewardsApiManager;
import no.dravanor.loyaltyapp.components.rewards.fragments.RewardsState;

public final class PurchaseRewardInteractor_Factory implements Factory<PurchaseRewardInteractor> {
  private final Provider<RewardsApiManager> apiManagerProvider;

  private final Provider<CallbackHost> refreshTokenDelegateProvider;

  private final Provider<GetAllDataInteractor> getAllDataInteractorProvider;

  private final Provider<RewardsState> rewardsRepositoryProvider;

  public PurchaseRewardInteractor_Factory(Provider<RewardsApiManager> apiManagerProvider,
      Provider<CallbackHost> refreshTokenDelegateProvider,
      Provider<GetAllDataInteractor> getAllDataInteractorProvider,
      Provider<RewardsState> rewardsRepositoryProvider) {
    this.apiManagerProvider = apiManagerProvider;
    this.refreshTokenDelegateProvider = refreshTokenDelegateProvider;
    this.getAllDataInteractorProvider = getAllDataInteractorProvider;
    this.rewardsRepositoryProvider = rewardsRepositoryProvider;
  }

  @Override
  public PurchaseRewardInteractor get() {
    // Builds a new interactor on every call. The argument order must match the
    // PurchaseRewardInteractor constructor: API manager, CallbackHost, GetAllDataInteractor,
    // RewardsState.
    return new PurchaseRewardInteractor(
        apiManagerProvider.get(), refreshTokenDelegateProvider.get(), getAllDataInteractorProvider.get(), rewardsRepositoryProvider.get());
  }

  /**
   * Wraps the four providers without resolving any of them; nothing is looked up until get() runs.
   */
  public static Factory<PurchaseRewardInteractor> create(Provider<RewardsApiManager> apiManagerProvider,
      Provider<CallbackHost> refreshTokenDelegateProvider,
      Provider<GetAllDataInteractor> getAllDataInteractorProvider,
      Provider<RewardsState> rewardsRepositoryProvider) {
    return new PurchaseRewardInteractor_Factory(apiManagerProvider, refreshTokenDelegateProvider, getAllDataInteractorProvider, rewardsRepositoryProvider);
  }
}
