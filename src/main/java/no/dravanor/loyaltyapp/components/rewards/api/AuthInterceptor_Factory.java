package no.dravanor.loyaltyapp.components.rewards.api;

import g.b.b;

import i.a.a;

import no.dravanor.loyaltyapp.components.rewards.RewardsConfig;

public final class AuthInterceptor_Factory implements b<AuthInterceptor> {
  private final a<RewardsConfig> configProvider;

  public AuthInterceptor_Factory(a<RewardsConfig> configProvider) {
    this.configProvider = configProvider;
  }

  @Override
  public AuthInterceptor get() {
    return new AuthInterceptor(configProvider.get());
  }

  public static b<AuthInterceptor> create(a<RewardsConfig> configProvider) {
    return new AuthInterceptor_Factory(configProvider);
  }
}
