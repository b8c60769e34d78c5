/*
 * Produces the AnalyticsTracker3 for injection. Each get pulls the current RewardsConfig from its
 * provider and hands it to RewardsModule, which returns the config's analytics object. Nothing is
 * cached, so every get repeats both steps.
 */
package no.dravanor.loyaltyapp.components.rewards.di3;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.analytics.AnalyticsTracker3;
import no.dravanor.loyaltyapp.components.rewards.RewardsConfig;

public final class AnalyticsTrackerFactory implements Factory<AnalyticsTracker3> {
  private final RewardsModule module;

  private final Provider<RewardsConfig> configProvider;

  public AnalyticsTrackerFactory(RewardsModule module, Provider<RewardsConfig> configProvider) {
    this.module = module;
    this.configProvider = configProvider;
  }

  public static Factory<AnalyticsTracker3> create(RewardsModule module,
      Provider<RewardsConfig> configProvider) {
    return new AnalyticsTrackerFactory(module, configProvider);
  }

  @Override
  public AnalyticsTracker3 get() {
    // The config provider runs first, so its failures surface before the module is reached. A null
    // tracker from the config leads to the NullPointerException below.
    AnalyticsTracker3 analyticsTracker = module.provideAnalyticsTracker(configProvider.get());
    Preconditions.checkNotNull(analyticsTracker, "Cannot return null from a non-@Nullable @Provides method");
    return analyticsTracker;
  }
}
