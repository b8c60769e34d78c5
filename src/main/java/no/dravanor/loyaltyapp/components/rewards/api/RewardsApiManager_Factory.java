/*
 * Dagger factory that creates a new RewardsApiManager around the provided RewardsApi on each get
 * call. Create only stores the provider.
 */
package no.dravanor.loyaltyapp.components.rewards.api;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RewardsApiManager_Factory implements Factory<RewardsApiManager> {
  private final Provider<RewardsApi> apiProvider;

  public RewardsApiManager_Factory(Provider<RewardsApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public RewardsApiManager get() {
    // The RewardsApi provider is asked once for each manager built.
    return new RewardsApiManager(apiProvider.get());
  }

  public static Factory<RewardsApiManager> create(Provider<RewardsApi> apiProvider) {
    return new RewardsApiManager_Factory(apiProvider);
  }
}
