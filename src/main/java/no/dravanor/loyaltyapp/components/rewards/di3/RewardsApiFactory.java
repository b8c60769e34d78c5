/*
 * Produces the RewardsApi for injection. Each get resolves the current RewardsConfig and
 * AuthInterceptor and passes both to RewardsModule.provideRewardsApi, which builds a fresh HTTP
 * client and Retrofit instance from them. Nothing is cached here, so repeated get calls build
 * separate API objects.
 */
package no.dravanor.loyaltyapp.components.rewards.di3;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.rewards.RewardsConfig;
import no.dravanor.loyaltyapp.components.rewards.api.AuthInterceptor;
import no.dravanor.loyaltyapp.components.rewards.api.RewardsApi;

public final class RewardsApiFactory implements Factory<RewardsApi> {
  private final RewardsModule module;

  private final Provider<RewardsConfig> configProvider;

  private final Provider<AuthInterceptor> interceptorProvider;

  public RewardsApiFactory(RewardsModule module, Provider<RewardsConfig> configProvider,
      Provider<AuthInterceptor> interceptorProvider) {
    this.module = module;
    this.configProvider = configProvider;
    this.interceptorProvider = interceptorProvider;
  }

  public static Factory<RewardsApi> create(RewardsModule module,
      Provider<RewardsConfig> configProvider, Provider<AuthInterceptor> interceptorProvider) {
    return new RewardsApiFactory(module, configProvider, interceptorProvider);
  }

  @Override
  public RewardsApi get() {
    // Following argument order, the config is resolved before the interceptor.
    RewardsApi api = module.provideRewardsApi(configProvider.get(), interceptorProvider.get());
    Preconditions.checkNotNull(api, "Cannot return null from a non-@Nullable @Provides method");
    return api;
  }
}
