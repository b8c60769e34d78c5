/*
 * Fills the three public fields of PurchasedRewardActivity from providers: the navigation
 * delegate, the presenter and the options-menu handler. injectMembers calls get on each provider
 * at injection time, so what instance each field receives depends on the provider. A null activity
 * gets a NullPointerException.
 */
package no.dravanor.loyaltyapp.components.rewards.views.shop.purchasedReward;

import app.common.AppSettings;
import app.ui.util.navigation.NavigationDelegate;

public final class PurchasedRewardActivityInjector
implements dagger.MembersInjector<PurchasedRewardActivity> {
    private final javax.inject.Provider<AppSettings> menuHandlerProvider;
    private final javax.inject.Provider<NavigationDelegate> navigationDelegateProvider;
    private final javax.inject.Provider<PurchasedRewardPresenter> presenterProvider;

    /**
     * Constructor arguments come in a different order from the fields; create takes the same order
     * as the constructor.
     */
    public PurchasedRewardActivityInjector(javax.inject.Provider<NavigationDelegate> navigationDelegateProvider, javax.inject.Provider<PurchasedRewardPresenter> presenterProvider, javax.inject.Provider<AppSettings> menuHandlerProvider) {
        this.navigationDelegateProvider = navigationDelegateProvider;
        this.presenterProvider = presenterProvider;
        this.menuHandlerProvider = menuHandlerProvider;
    }

    public static dagger.MembersInjector<PurchasedRewardActivity> create(javax.inject.Provider<NavigationDelegate> navigationDelegateProvider, javax.inject.Provider<PurchasedRewardPresenter> presenterProvider, javax.inject.Provider<AppSettings> menuHandlerProvider) {
        return new PurchasedRewardActivityInjector(navigationDelegateProvider, presenterProvider, menuHandlerProvider);
    }

    @Override
    public void injectMembers(PurchasedRewardActivity purchasedRewardActivity) {
        if (purchasedRewardActivity != null) {
            purchasedRewardActivity.navigationDelegate = (NavigationDelegate)this.navigationDelegateProvider.get();
            purchasedRewardActivity.presenter = (PurchasedRewardPresenter)this.presenterProvider.get();
            purchasedRewardActivity.rightOptionsMenuHandler = (AppSettings)this.menuHandlerProvider.get();
            return;
        }
        throw new NullPointerException("Cannot inject members into a null reference");
    }
}
