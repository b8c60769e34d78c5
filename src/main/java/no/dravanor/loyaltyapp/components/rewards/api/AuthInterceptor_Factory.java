/*
 * Dagger factory that builds a new AuthInterceptor from the provided RewardsConfig on each get
 * call. Create only wraps the provider and resolves nothing.
 */
package no.dravanor.loyaltyapp.components.rewards.api;

import dagger.internal.Factory;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.rewards.RewardsConfig;

public final class AuthInterceptor_Factory implements dagger.internal.Factory<AuthInterceptor> {
  private final Provider<RewardsConfig> configProvider;

  public AuthInterceptor_Factory(Provider<RewardsConfig> configProvider) {
    this.configProvider = configProvider;
  }

  @Override
  public AuthInterceptor get() {
    // The config provider is asked once for each interceptor built.
    return new AuthInterceptor(configProvider.get());
  }

  public static Factory<AuthInterceptor> create(Provider<RewardsConfig> configProvider) {
    return new AuthInterceptor_Factory(configProvider);
  }
}
