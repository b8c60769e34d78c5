/*
 * Implements Dagger's Factory for UseRewardInteractor and holds providers for the
 * RewardsApiManager and the CallbackHost. get() resolves both providers and passes them to the
 * constructor, which rejects null values through its Kotlin parameter checks.
 */
package no.dravanor.loyaltyapp.components.rewards.api.interactors;

import dagger.internal.Factory;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.identity.session.CallbackHost;
import no.dravanor.loyaltyapp.components.rewards.api.RewardsApiManager;

public final class UseRewardInteractor_Factory implements Factory<UseRewardInteractor> {
  private final Provider<RewardsApiManager> apiManagerProvider;

  private final Provider<CallbackHost> refreshTokenDelegateProvider;

  public UseRewardInteractor_Factory(Provider<RewardsApiManager> apiManagerProvider,
      Provider<CallbackHost> refreshTokenDelegateProvider) {
    this.apiManagerProvider = apiManagerProvider;
    this.refreshTokenDelegateProvider = refreshTokenDelegateProvider;
  }

  @Override
  public UseRewardInteractor get() {
    return new UseRewardInteractor(
        apiManagerProvider.get(), refreshTokenDelegateProvider.get());
  }

  /**
   * Wraps the two providers without resolving them; resolution waits for get().
   */
  public static Factory<UseRewardInteractor> create(Provider<RewardsApiManager> apiManagerProvider,
      Provider<CallbackHost> refreshTokenDelegateProvider) {
    return new UseRewardInteractor_Factory(apiManagerProvider, refreshTokenDelegateProvider);
  }
}
