/*
 * Builds RewardToPurchasePresenter instances for Dagger from four providers, one per constructor
 * argument. The static create method and the constructor only store the providers, and nothing is
 * resolved until get is called. Each get call asks every provider again and builds a new
 * presenter.
 */
package no.dravanor.loyaltyapp.components.rewards.views.shop.rewardToPurchase;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.analytics.AnalyticsTracker3;

import no.dravanor.loyaltyapp.components.identity.session.Task;
import no.dravanor.loyaltyapp.components.rewards.RewardsConfig;
import no.dravanor.loyaltyapp.components.rewards.api.interactors.PurchaseRewardInteractor;

public final class RewardPurchasePresenter_Factory implements Factory<RewardToPurchasePresenter> {
    /**
     * Providers are held rather than their values, so whether an instance is reused depends on
     * what supplied them.
     */
    private final Provider<PurchaseRewardInteractor> interactorProvider;
    private final Provider<Task> postLogoutOperationProvider;
    private final Provider<AnalyticsTracker3> analyticsProvider;
    private final Provider<RewardsConfig> configProvider;

    public RewardPurchasePresenter_Factory(Provider<PurchaseRewardInteractor> interactorProvider, Provider<Task> postLogoutOperationProvider,
                                           Provider<AnalyticsTracker3> analyticsProvider, Provider<RewardsConfig> configProvider) {
        this.interactorProvider = interactorProvider;
        this.postLogoutOperationProvider = postLogoutOperationProvider;
        this.analyticsProvider = analyticsProvider;
        this.configProvider = configProvider;
    }

    public static Factory<RewardToPurchasePresenter> create(Provider<PurchaseRewardInteractor> interactorProvider, Provider<Task> postLogoutOperationProvider,
                                                            Provider<AnalyticsTracker3> analyticsProvider, Provider<RewardsConfig> configProvider) {
        return new RewardPurchasePresenter_Factory(interactorProvider, postLogoutOperationProvider, analyticsProvider, configProvider);
    }

    @Override
    public RewardToPurchasePresenter get() {
        // The provider results are passed in constructor order: interactor, post-logout task,
        // analytics, config. A null from any provider fails the presenter's not-null parameter
        // checks.
        return new RewardToPurchasePresenter(interactorProvider.get(), postLogoutOperationProvider.get(),
                analyticsProvider.get(), configProvider.get());
    }
}
