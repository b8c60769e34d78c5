package no.dravanor.loyaltyapp.components.rewards.views.shop.purchasedReward;

import lib.app.core.base.menu.handler.AppSettings;
import lib.app.core.base.view.util.navigation.NavigationDelegate;

public final class PurchasedRewardActivityInjector
implements g.a<PurchasedRewardActivity> {
    private final i.a.a<AppSettings> menuHandlerProvider;
    private final i.a.a<NavigationDelegate> navigationDelegateProvider;
    private final i.a.a<PurchasedRewardPresenter> presenterProvider;

    public PurchasedRewardActivityInjector(i.a.a<NavigationDelegate> navigationDelegateProvider, i.a.a<PurchasedRewardPresenter> presenterProvider, i.a.a<AppSettings> menuHandlerProvider) {
        this.navigationDelegateProvider = navigationDelegateProvider;
        this.presenterProvider = presenterProvider;
        this.menuHandlerProvider = menuHandlerProvider;
    }

    public static g.a<PurchasedRewardActivity> create(i.a.a<NavigationDelegate> navigationDelegateProvider, i.a.a<PurchasedRewardPresenter> presenterProvider, i.a.a<AppSettings> menuHandlerProvider) {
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
