package no.dravanor.loyaltyapp.components.rewards.views.shop.purchasedReward;

import g.b.b;

import lib.app.core.base.analytics.tracking.AnalyticsTracker3;

import no.dravanor.loyaltyapp.components.identity.session.Task;
import no.dravanor.loyaltyapp.components.rewards.api.interactors.UseRewardInteractor;
import no.dravanor.loyaltyapp.components.rewards.fragments.RewardsState;
import no.dravanor.loyaltyapp.components.rewards.shop.DelayedEmitter;

public final class PurchasedRewardPresenterFactory
implements b<PurchasedRewardPresenter> {
    private final i.a.a<AnalyticsTracker3> analyticsProvider;
    private final i.a.a<DelayedEmitter> rewardActivationManagerProvider;
    private final i.a.a<RewardsState> rewardsRepositoryProvider;
    private final i.a.a<Task> postLogoutOperationProvider;
    private final i.a.a<UseRewardInteractor> useRewardInteractorProvider;

    public PurchasedRewardPresenterFactory(i.a.a<Task> postLogoutOperationProvider, i.a.a<RewardsState> rewardsRepositoryProvider, i.a.a<UseRewardInteractor> useRewardInteractorProvider, i.a.a<DelayedEmitter> rewardActivationManagerProvider, i.a.a<AnalyticsTracker3> analyticsProvider) {
        this.postLogoutOperationProvider = postLogoutOperationProvider;
        this.rewardsRepositoryProvider = rewardsRepositoryProvider;
        this.useRewardInteractorProvider = useRewardInteractorProvider;
        this.rewardActivationManagerProvider = rewardActivationManagerProvider;
        this.analyticsProvider = analyticsProvider;
    }

    public static b<PurchasedRewardPresenter> create(i.a.a<Task> postLogoutOperationProvider, i.a.a<RewardsState> rewardsRepositoryProvider, i.a.a<UseRewardInteractor> useRewardInteractorProvider, i.a.a<DelayedEmitter> rewardActivationManagerProvider, i.a.a<AnalyticsTracker3> analyticsProvider) {
        return new PurchasedRewardPresenterFactory(postLogoutOperationProvider, rewardsRepositoryProvider, useRewardInteractorProvider, rewardActivationManagerProvider, analyticsProvider);
    }

    @Override
    public PurchasedRewardPresenter get() {
        return new PurchasedRewardPresenter((Task)this.postLogoutOperationProvider.get(), (RewardsState)this.rewardsRepositoryProvider.get(), (UseRewardInteractor)this.useRewardInteractorProvider.get(), (DelayedEmitter)this.rewardActivationManagerProvider.get(), (AnalyticsTracker3)this.analyticsProvider.get());
    }
}
