/*
 * Dagger factory for AchievementsPresenter. It holds one provider per constructor argument and
 * builds a new presenter on each get call. Whether dependencies are shared between presenters
 * depends on the scoping of each provider.
 */
package no.dravanor.loyaltyapp.components.rewards.achievements;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.analytics.AnalyticsTracker3;

import no.dravanor.loyaltyapp.components.rewards.RewardsConfig;
import no.dravanor.loyaltyapp.components.rewards.fragments.RewardsState;
import no.dravanor.loyaltyapp.components.rewards.tools.LevelPreferences;
import no.dravanor.loyaltyapp.components.rewards.tools.MaximumPointsPreferences;
import no.dravanor.loyaltyapp.components.rewards.tools.OnboardingPreferences;

public final class AchievementsPresenter_Factory implements Factory<AchievementsPresenter> {
  /**
   * One field per presenter constructor parameter, kept in the same order that get passes them.
   */
  private final Provider<RewardsState> repositoryProvider;
  private final Provider<OnboardingPreferences> onboardingStorageProvider;
  private final Provider<MaximumPointsPreferences> maximumPointsStorageProvider;
  private final Provider<LevelPreferences> levelStorageProvider;
  private final Provider<AnalyticsTracker3> analyticsProvider;

  private final Provider<RewardsConfig> configProvider;

  public AchievementsPresenter_Factory(
          Provider<RewardsState> repositoryProvider,
          Provider<OnboardingPreferences> onboardingStorageProvider,
          Provider<MaximumPointsPreferences> maximumPointsStorageProvider,
          Provider<LevelPreferences> levelStorageProvider,
          Provider<AnalyticsTracker3> analyticsProvider,
          Provider<RewardsConfig> configProvider) {
    this.repositoryProvider = repositoryProvider;
    this.onboardingStorageProvider = onboardingStorageProvider;
    this.maximumPointsStorageProvider = maximumPointsStorageProvider;
    this.levelStorageProvider = levelStorageProvider;
    this.analyticsProvider = analyticsProvider;
    this.configProvider = configProvider;
  }

  /**
   * Static entry point that only wraps the six providers in a new factory.
   */
  public static Factory<AchievementsPresenter> create(
          Provider<RewardsState> repositoryProvider,
          Provider<OnboardingPreferences> onboardingStorageProvider,
          Provider<MaximumPointsPreferences> maximumPointsStorageProvider,
          Provider<LevelPreferences> levelStorageProvider,
          Provider<AnalyticsTracker3> analyticsProvider,
          Provider<RewardsConfig> configProvider) {
    return new AchievementsPresenter_Factory(
            repositoryProvider,
            onboardingStorageProvider,
            maximumPointsStorageProvider,
            levelStorageProvider,
            analyticsProvider,
            configProvider);}

  @Override
  public AchievementsPresenter get() {
    // A new presenter is built on every call with no caching, and each provider's get is called
    // again each time.
    return new AchievementsPresenter(
            repositoryProvider.get(),
            onboardingStorageProvider.get(),
            maximumPointsStorageProvider.get(),
            levelStorageProvider.get(),
            analyticsProvider.get(),
            configProvider.get());
  }
}
