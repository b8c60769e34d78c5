/*
 * Exposes RewardsConfig for injection by asking RewardsModule, which reads it from the application
 * on every call. Several factories here take a Provider of RewardsConfig, and this class can serve
 * that role.
 */
package no.dravanor.loyaltyapp.components.rewards.di3;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import no.dravanor.loyaltyapp.components.rewards.RewardsConfig;

public final class RewardsConfigFactory implements Factory<RewardsConfig> {
  private final RewardsModule module;

  public RewardsConfigFactory(RewardsModule module) {
    this.module = module;
  }

  public static Factory<RewardsConfig> create(RewardsModule module) {
    return new RewardsConfigFactory(module);
  }

  @Override
  public RewardsConfig get() {
    RewardsConfig config = module.getConfig();
    // Throws NullPointerException when the application returns a null config.
    Preconditions.checkNotNull(config, "Cannot return null from a non-@Nullable @Provides method");
    return config;
  }
}
