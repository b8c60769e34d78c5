/*
 * Dagger factory for JoinProgramInteractor. get() reads both providers on every call and builds a
 * new interactor from them, so whether instances are shared depends on the providers' scoping. The
 * static create() only wraps the constructor, which keeps these same two providers for later get()
 * calls.
 */
package no.dravanor.loyaltyapp.components.rewards.api.interactors;

import dagger.internal.Factory;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.identity.session.CallbackHost;
import no.dravanor.loyaltyapp.components.rewards.api.RewardsApiManager;

public final class JoinProgramInteractor_Factory implements Factory<JoinProgramInteractor> {
  private final Provider<RewardsApiManager> apiManagerProvider;

  private final Provider<CallbackHost> refreshTokenDelegateProvider;

  public JoinProgramInteractor_Factory(
      Provider<RewardsApiManager> apiManagerProvider,
      Provider<CallbackHost> refreshTokenDelegateProvider) {
    this.apiManagerProvider = apiManagerProvider;
    this.refreshTokenDelegateProvider = refreshTokenDelegateProvider;
  }

  @Override
  public JoinProgramInteractor get() {
    // The interactor's constructor null-checks both values, so a provider returning null makes
    // this call throw.
    return new JoinProgramInteractor(apiManagerProvider.get(), refreshTokenDelegateProvider.get());
  }

  public static Factory<JoinProgramInteractor> create(
      Provider<RewardsApiManager> apiManagerProvider,
      Provider<CallbackHost> refreshTokenDelegateProvider) {
    return new JoinProgramInteractor_Factory(apiManagerProvider, refreshTokenDelegateProvider);
  }
  
}
