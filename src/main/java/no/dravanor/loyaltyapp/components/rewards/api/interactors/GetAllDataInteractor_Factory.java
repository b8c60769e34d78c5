/*
 * Dagger factory that builds a GetAllDataInteractor from two providers. Each get() asks both
 * providers for values and constructs a new interactor, so any sharing of instances depends on how
 * the providers are scoped. create() is a static shortcut for the constructor.
 */
package no.dravanor.loyaltyapp.components.rewards.api.interactors;

import dagger.internal.Factory;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.identity.session.CallbackHost;
import no.dravanor.loyaltyapp.components.rewards.api.RewardsApiManager;

public final class GetAllDataInteractor_Factory implements Factory<GetAllDataInteractor> {
  private final Provider<RewardsApiManager> apiManagerProvider;

  private final Provider<CallbackHost> refreshTokenDelegateProvider;

  public GetAllDataInteractor_Factory(
      Provider<RewardsApiManager> apiManagerProvider,
      Provider<CallbackHost> refreshTokenDelegateProvider) {
    this.apiManagerProvider = apiManagerProvider;
    this.refreshTokenDelegateProvider = refreshTokenDelegateProvider;
  }

  @Override
  public GetAllDataInteractor get() {
    // The interactor's constructor checks both values, so a provider that returns null makes get()
    // throw.
    return new GetAllDataInteractor(apiManagerProvider.get(), refreshTokenDelegateProvider.get());
  }

  public static Factory<GetAllDataInteractor> create(
      Provider<RewardsApiManager> apiManagerProvider,
      Provider<CallbackHost> refreshTokenDelegateProvider) {
    return new GetAllDataInteractor_Factory(apiManagerProvider, refreshTokenDelegateProvider);
  }
  
}
