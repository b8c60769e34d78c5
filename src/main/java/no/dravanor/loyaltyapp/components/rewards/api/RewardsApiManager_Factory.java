package no.dravanor.loyaltyapp.components.rewards.api;

import g.b.b;

import i.a.a;

public final class RewardsApiManager_Factory implements b<RewardsApiManager> {
  private final a<RewardsApi> apiProvider;

  public RewardsApiManager_Factory(a<RewardsApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public RewardsApiManager get() {
    return new RewardsApiManager(apiProvider.get());
  }

  public static b<RewardsApiManager> create(a<RewardsApi> apiProvider) {
    return new RewardsApiManager_Factory(apiProvider);
  }
}
