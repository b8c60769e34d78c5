/*
 * Dagger factory that builds a RewardsPresenter from three providers. get asks each provider for
 * its value at call time and constructs a fresh presenter on every call; create is a static
 * shorthand for the constructor.
 */
package no.dravanor.loyaltyapp.components.rewards.shop;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.analytics.AnalyticsTracker3;

import no.dravanor.loyaltyapp.components.rewards.fragments.RewardsState;

public final class RewardsPresenterFactory implements Factory<RewardsPresenter> {
    private final Provider<RewardsState> repositoryProvider;

    private final Provider<DelayedEmitter> rewardActivationProvider;

    private final Provider<AnalyticsTracker3> analyticsProvider;

    public RewardsPresenterFactory(Provider<RewardsState> repositoryProvider, Provider<DelayedEmitter> rewardActivationProvider, Provider<AnalyticsTracker3> analyticsProvider) {
        this.repositoryProvider = repositoryProvider;
        this.rewardActivationProvider = rewardActivationProvider;
        this.analyticsProvider = analyticsProvider;
    }

    public static Factory<RewardsPresenter> create(Provider<RewardsState> repositoryProvider, Provider<DelayedEmitter> rewardActivationProvider, Provider<AnalyticsTracker3> analyticsProvider) {
        return new RewardsPresenterFactory(repositoryProvider, rewardActivationProvider, analyticsProvider);
    }

    @Override
    public RewardsPresenter get() {
        // Provider order must match the presenter's constructor: repository, activation emitter,
        // analytics.
        return new RewardsPresenter(repositoryProvider.get(), rewardActivationProvider.get(), analyticsProvider.get());
    }
}
