/*
 * Creates a new PurchasedRewardPresenter each time get is called, taking its five dependencies
 * from providers at that moment. The constructor takes the providers in the presenter's
 * constructor order: post-logout task, rewards state, use interactor, activation emitter,
 * analytics. create is a static shortcut with the same order. Because get builds a fresh instance,
 * whether presenters are shared depends on how this factory is used, not on the factory itself.
 */
package no.dravanor.loyaltyapp.components.rewards.views.shop.purchasedReward;

import dagger.internal.Factory;

import app.analytics.AnalyticsTracker3;

import no.dravanor.loyaltyapp.components.identity.session.Task;
import no.dravanor.loyaltyapp.components.rewards.api.interactors.UseRewardInteractor;
import no.dravanor.loyaltyapp.components.rewards.fragments.RewardsState;
import no.dravanor.loyaltyapp.components.rewards.shop.DelayedEmitter;

public final class PurchasedRewardPresenterFactory
implements Factory<PurchasedRewardPresenter> {
    private final javax.inject.Provider<AnalyticsTracker3> analyticsProvider;
    private final javax.inject.Provider<DelayedEmitter> rewardActivationManagerProvider;
    private final javax.inject.Provider<RewardsState> rewardsRepositoryProvider;
    private final javax.inject.Provider<Task> postLogoutOperationProvider;
    private final javax.inject.Provider<UseRewardInteractor> useRewardInteractorProvider;

    public PurchasedRewardPresenterFactory(javax.inject.Provider<Task> postLogoutOperationProvider, javax.inject.Provider<RewardsState> rewardsRepositoryProvider, javax.inject.Provider<UseRewardInteractor> useRewardInteractorProvider, javax.inject.Provider<DelayedEmitter> rewardActivationManagerProvider, javax.inject.Provider<AnalyticsTracker3> analyticsProvider) {
        this.postLogoutOperationProvider = postLogoutOperationProvider;
        this.rewardsRepositoryProvider = rewardsRepositoryProvider;
        this.useRewardInteractorProvider = useRewardInteractorProvider;
        this.rewardActivationManagerProvider = rewardActivationManagerProvider;
        this.analyticsProvider = analyticsProvider;
    }

    public static Factory<PurchasedRewardPresenter> create(javax.inject.Provider<Task> postLogoutOperationProvider, javax.inject.Provider<RewardsState> rewardsRepositoryProvider, javax.inject.Provider<UseRewardInteractor> useRewardInteractorProvider, javax.inject.Provider<DelayedEmitter> rewardActivationManagerProvider, javax.inject.Provider<AnalyticsTracker3> analyticsProvider) {
        return new PurchasedRewardPresenterFactory(postLogoutOperationProvider, rewardsRepositoryProvider, useRewardInteractorProvider, rewardActivationManagerProvider, analyticsProvider);
    }

    /**
     * Each call reads every provider again, so a provider that returns new objects gives each
     * presenter its own copies.
     */
    @Override
    public PurchasedRewardPresenter get() {
        return new PurchasedRewardPresenter((Task)this.postLogoutOperationProvider.get(), (RewardsState)this.rewardsRepositoryProvider.get(), (UseRewardInteractor)this.useRewardInteractorProvider.get(), (DelayedEmitter)this.rewardActivationManagerProvider.get(), (AnalyticsTracker3)this.analyticsProvider.get());
    }
}
