/*
 * Assigns the four public dependency fields of RewardToPurchaseActivity from their providers. The
 * constructor and create only store the providers. Each injectMembers call asks every provider for
 * a value, assigns it, and rejects a null activity with a NullPointerException.
 */
package no.dravanor.loyaltyapp.components.rewards.views.shop.rewardToPurchase;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

import app.common.RightOptionsMenuHandler;
import app.ui.util.navigation.NavigationDelegate;

import no.dravanor.loyaltyapp.components.rewards.RewardsConfig;

public final class RewardToPurchaseActivity_MembersInjector implements MembersInjector<RewardToPurchaseActivity> {
    private final Provider<NavigationDelegate> navigationDelegateProvider;
    private final Provider<RewardsConfig> configProvider;
    private final Provider<RewardToPurchasePresenter> presenterProvider;
    private final Provider<RightOptionsMenuHandler> optionsMenuHandlerProvider;

    public RewardToPurchaseActivity_MembersInjector(Provider<NavigationDelegate> navigationDelegateProvider, Provider<RewardsConfig> configProvider, Provider<RewardToPurchasePresenter> presenterProvider, Provider<RightOptionsMenuHandler> optionsMenuHandlerProvider) {
        this.navigationDelegateProvider = navigationDelegateProvider;
        this.configProvider = configProvider;
        this.presenterProvider = presenterProvider;
        this.optionsMenuHandlerProvider = optionsMenuHandlerProvider;
    }

    public static MembersInjector<RewardToPurchaseActivity> create(Provider<NavigationDelegate> navigationDelegateProvider, Provider<RewardsConfig> configProvider, Provider<RewardToPurchasePresenter> presenterProvider, Provider<RightOptionsMenuHandler> optionsMenuHandlerProvider) {
        return new RewardToPurchaseActivity_MembersInjector(navigationDelegateProvider, configProvider, presenterProvider, optionsMenuHandlerProvider);
    }

    /**
     * Calls get on every provider for each activity it injects, so each provider's own binding
     * decides whether the instance is new or shared.
     */
    @Override
    public void injectMembers(RewardToPurchaseActivity instance) {
        Objects.requireNonNull(instance, "Cannot inject members into a null reference");
        instance.navigationDelegate = navigationDelegateProvider.get();
        instance.config = configProvider.get();
        instance.presenter = presenterProvider.get();
        instance.rightOptionsMenuHandler = optionsMenuHandlerProvider.get();
    }
}
