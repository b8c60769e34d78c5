/*
 * Dagger factory that builds an ActivitiesPresenter on every get(), taking the repository and
 * analytics tracker from their providers at that moment; create is the static way to wrap both
 * providers.
 */
package no.dravanor.loyaltyapp.components.rewards.activities;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.analytics.AnalyticsTracker3;

import no.dravanor.loyaltyapp.components.rewards.fragments.RewardsState;

public final class ActivitiesPresenterFactory
    implements Factory<ActivitiesPresenter> {
  private final Provider<RewardsState> repositoryProvider;

  private final Provider<AnalyticsTracker3> analyticsProvider;

  public ActivitiesPresenterFactory(
      Provider<RewardsState> repositoryProvider,
      Provider<AnalyticsTracker3> analyticsProvider) {

    this.repositoryProvider = repositoryProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public ActivitiesPresenter get() {
    // No instance is kept, so each call yields a separate presenter with its own subscriptions.
    return new ActivitiesPresenter(repositoryProvider.get(), analyticsProvider.get());
  }

  public static Factory<ActivitiesPresenter> create(
      Provider<RewardsState> repositoryProvider,
      Provider<AnalyticsTracker3> analyticsProvider) {
    return new ActivitiesPresenterFactory(repositoryProvider, analyticsProvider);
  }
}
