/*
 * Fills the injectable fields of RewardToInstantPurchaseActivity from providers given at
 * construction or through the static create shortcut. injectMembers rejects a null activity with
 * NullPointerException. It then calls get on each provider and assigns navigationDelegate, config,
 * presenter and rightOptionsMenuHandler in that order.
 */
package no.dravanor.loyaltyapp.components.rewards.views.shop.rewardToInstantPurchase;

import app.common.AppSettings;
import app.ui.util.navigation.NavigationDelegate;

import dagger.MembersInjector;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.rewards.RewardsConfig;

public final class RewardToInstantPurchaseActivity_MembersInjector implements MembersInjector<RewardToInstantPurchaseActivity> {
  private final Provider<NavigationDelegate> navigationDelegateProvider;

  private final Provider<RewardsConfig> configProvider;

  private final Provider<InstantPurchasePresenter> presenterProvider;

  private final Provider<AppSettings> menuHandlerProvider;

  public RewardToInstantPurchaseActivity_MembersInjector(Provider<NavigationDelegate> navigationDelegateProvider, Provider<RewardsConfig> configProvider, Provider<InstantPurchasePresenter> presenterProvider, Provider<AppSettings> menuHandlerProvider) {
    this.navigationDelegateProvider = navigationDelegateProvider;
    this.configProvider = configProvider;
    this.presenterProvider = presenterProvider;
    this.menuHandlerProvider = menuHandlerProvider;
  }

  public static MembersInjector<RewardToInstantPurchaseActivity> create(Provider<NavigationDelegate> navigationDelegateProvider, Provider<RewardsConfig> configProvider, Provider<InstantPurchasePresenter> presenterProvider, Provider<AppSettings> menuHandlerProvider) {
    return new RewardToInstantPurchaseActivity_MembersInjector(navigationDelegateProvider, configProvider, presenterProvider, menuHandlerProvider);
  }

  @Override
  public void injectMembers(RewardToInstantPurchaseActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get is called afresh on every injection, so whether two activities share an instance depends
    // on the provider, not on this class.
    instance.navigationDelegate = navigationDelegateProvider.get();
    instance.config = configProvider.get();
    instance.presenter = presenterProvider.get();
    instance.rightOptionsMenuHandler = menuHandlerProvider.get();
  }
}
