/*
 * Dagger factory producing LeaveProgramInteractor instances. Every get() call pulls both
 * dependencies from their providers and constructs a fresh interactor, leaving any reuse to the
 * providers' own scoping. The static create() exists only as a shortcut for calling the
 * constructor with the two providers.
 */
package no.dravanor.loyaltyapp.components.rewards.api.interactors;

import dagger.internal.Factory;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.identity.session.CallbackHost;
import no.dravanor.loyaltyapp.components.rewards.api.RewardsApiManager;

public final class LeaveProgramInteractor_Factory implements Factory<LeaveProgramInteractor> {
  private final Provider<RewardsApiManager> apiManagerProvider;

  private final Provider<CallbackHost> refreshTokenDelegateProvider;

  public LeaveProgramInteractor_Factory(
      Provider<RewardsApiManager> apiManagerProvider,
      Provider<CallbackHost> refreshTokenDelegateProvider) {
    this.apiManagerProvider = apiManagerProvider;
    this.refreshTokenDelegateProvider = refreshTokenDelegateProvider;
  }

  @Override
  public LeaveProgramInteractor get() {
    // A null from either provider fails the interactor's constructor checks and makes get() throw.
    return new LeaveProgramInteractor(apiManagerProvider.get(), refreshTokenDelegateProvider.get());
  }

  public static Factory<LeaveProgramInteractor> create(
      Provider<RewardsApiManager> apiManagerProvider,
      Provider<CallbackHost> refreshTokenDelegateProvider) {
    return new LeaveProgramInteractor_Factory(apiManagerProvider, refreshTokenDelegateProvider);
  }
  
}
