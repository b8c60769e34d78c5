/*
 * Dagger factory for GetStatusInteractor, fed by a RewardsApiManager provider and a CallbackHost
 * provider. Each get() pulls values from both providers and calls the interactor's constructor, so
 * instance sharing is left to the providers. create() simply wraps the constructor.
 */
package no.dravanor.loyaltyapp.components.rewards.api.interactors;

import dagger.internal.Factory;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.identity.session.CallbackHost;
import no.dravanor.loyaltyapp.components.rewards.api.RewardsApiManager;

public final class GetStatusInteractor_Factory implements Factory<GetStatusInteractor> {
  private final Provider<RewardsApiManager> apiManagerProvider;

  private final Provider<CallbackHost> refreshTokenDelegateProvider;

  public GetStatusInteractor_Factory(
      Provider<RewardsApiManager> apiManagerProvider,
      Provider<CallbackHost> refreshTokenDelegateProvider) {
    this.apiManagerProvider = apiManagerProvider;
    this.refreshTokenDelegateProvider = refreshTokenDelegateProvider;
  }

  @Override
  public GetStatusInteractor get() {
    // Argument order matters: the API manager comes first, then the refresh host.
    return new GetStatusInteractor(apiManagerProvider.get(), refreshTokenDelegateProvider.get());
  }

  public static Factory<GetStatusInteractor> create(
      Provider<RewardsApiManager> apiManagerProvider,
      Provider<CallbackHost> refreshTokenDelegateProvider) {
    return new GetStatusInteractor_Factory(apiManagerProvider, refreshTokenDelegateProvider);
  }
  
}
