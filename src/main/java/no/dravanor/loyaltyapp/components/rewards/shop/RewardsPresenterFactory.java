package no.dravanor.loyaltyapp.components.rewards.shop;

import g.b.b;

import i.a.a;

import loyalty.analytics.core.api.tracking.events.AnalyticsTracker3;

import no.dravanor.loyaltyapp.components.rewards.fragments.RewardsState;

public final class RewardsPresenterFactory implements b<RewardsPresenter> {
    private final a<RewardsState> repositoryProvider;

    private final a<DelayedEmitter> rewardActivationProvider;

    private final a<AnalyticsTracker3> analyticsProvider;

    public RewardsPresenterFactory(a<RewardsState> repositoryProvider, a<DelayedEmitter> rewardActivationProvider, a<AnalyticsTracker3> analyticsProvider) {
        this.repositoryProvider = repositoryProvider;
        this.rewardActivationProvider = rewardActivationProvider;
        this.analyticsProvider = analyticsProvider;
    }

    public static b<RewardsPresenter> create(a<RewardsState> repositoryProvider, a<DelayedEmitter> rewardActivationProvider, a<AnalyticsTracker3> analyticsProvider) {
        return new RewardsPresenterFactory(repositoryProvider, rewardActivationProvider, analyticsProvider);
    }

    @Override
    public RewardsPresenter get() {
        return new RewardsPresenter(repositoryProvider.get(), rewardActivationProvider.get(), analyticsProvider.get());
    }
}
