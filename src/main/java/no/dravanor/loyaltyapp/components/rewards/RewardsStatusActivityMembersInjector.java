/*
 * Fills the presenter and options-menu fields of an existing RewardsStatusActivity from two Dagger
 * providers, which are stored by the constructor or by create. Nothing is resolved until
 * injectMembers runs. It first rejects a null target, then asks each provider once per call.
 */
package no.dravanor.loyaltyapp.components.rewards;

import dagger.MembersInjector;

import app.common.AppSettings;

public final class RewardsStatusActivityMembersInjector implements MembersInjector<RewardsStatusActivity> {
  private final javax.inject.Provider<RewardsStatusPresenter> presenterProvider;

  private final javax.inject.Provider<AppSettings> analyticsProvider;

  public RewardsStatusActivityMembersInjector(
      javax.inject.Provider<RewardsStatusPresenter> presenterProvider,
      javax.inject.Provider<AppSettings> analyticsProvider) {
    this.presenterProvider = presenterProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<RewardsStatusActivity> create(
      javax.inject.Provider<RewardsStatusPresenter> presenterProvider,
      javax.inject.Provider<AppSettings> analyticsProvider) {
    return new RewardsStatusActivityMembersInjector(presenterProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(RewardsStatusActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    // The AppSettings from analyticsProvider is the value rightOptionsMenuHandler receives, so
    // that field in RewardsStatusActivity must accept an AppSettings.
    instance.rightOptionsMenuHandler = analyticsProvider.get();
  }
}
