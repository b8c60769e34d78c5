/*
 * Supplies InstantPurchasePresenter instances for dependency injection. The seven providers given
 * to the constructor or to the static create are stored unchanged. Each get call pulls one value
 * from every provider and passes them to the presenter constructor. The order is purchase
 * interactor, Task, analytics tracker, config, RewardsState, use interactor, DelayedEmitter.
 */
package no.dravanor.loyaltyapp.components.rewards.views.shop.rewardToInstantPurchase;

import app.analytics.AnalyticsTracker3;

import dagger.internal.Factory;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.identity.session.Task;
import no.dravanor.loyaltyapp.components.rewards.RewardsConfig;
import no.dravanor.loyaltyapp.components.rewards.api.interactors.PurchaseRewardInteractor;
import no.dravanor.loyaltyapp.components.rewards.api.interactors.UseRewardInteractor;
import no.dravanor.loyaltyapp.components.rewards.fragments.RewardsState;
import no.dravanor.loyaltyapp.components.rewards.shop.DelayedEmitter;

public final class RewardToInstantPurchasePresenter_Factory implements Factory<InstantPurchasePresenter> {
  private final Provider<PurchaseRewardInteractor> purchaseInteractorProvider;

  private final Provider<Task> identityProvider;

  private final Provider<AnalyticsTracker3> analyticsProvider;

  private final Provider<RewardsConfig> configProvider;

  private final Provider<RewardsState> rewardProvider;

  private final Provider<UseRewardInteractor> useInteractorProvider;

  private final Provider<DelayedEmitter> levelProvider;

  public RewardToInstantPurchasePresenter_Factory(Provider<PurchaseRewardInteractor> purchaseInteractorProvider, Provider<Task> identityProvider, Provider<AnalyticsTracker3> analyticsProvider, Provider<RewardsConfig> configProvider, Provider<RewardsState> rewardProvider, Provider<UseRewardInteractor> useInteractorProvider, Provider<DelayedEmitter> levelProvider) {
    this.purchaseInteractorProvider = purchaseInteractorProvider;
    this.identityProvider = identityProvider;
    this.analyticsProvider = analyticsProvider;
    this.configProvider = configProvider;
    this.rewardProvider = rewardProvider;
    this.useInteractorProvider = useInteractorProvider;
    this.levelProvider = levelProvider;
  }

  public static Factory<InstantPurchasePresenter> create(Provider<PurchaseRewardInteractor> purchaseInteractorProvider, Provider<Task> identityProvider, Provider<AnalyticsTracker3> analyticsProvider, Provider<RewardsConfig> configProvider, Provider<RewardsState> rewardProvider, Provider<UseRewardInteractor> useInteractorProvider, Provider<DelayedEmitter> levelProvider) {
    return new RewardToInstantPurchasePresenter_Factory(purchaseInteractorProvider, identityProvider, analyticsProvider, configProvider, rewardProvider, useInteractorProvider, levelProvider);
  }

  @Override
  public InstantPurchasePresenter get() {
    // A new presenter is built on every call; identityProvider supplies the Task and levelProvider
    // the DelayedEmitter, so the argument order must track the InstantPurchasePresenter
    // constructor exactly.
    return new InstantPurchasePresenter(purchaseInteractorProvider.get(), identityProvider.get(), analyticsProvider.get(), configProvider.get(), rewardProvider.get(), useInteractorProvider.get(), levelProvider.get());
  }
}
