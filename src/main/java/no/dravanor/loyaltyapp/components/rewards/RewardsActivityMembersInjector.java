package no.dravanor.loyaltyapp.components.rewards;

import g.a;

import core.android.base.common.ui.util.navigation.NavigationDelegate;
import core.android.base.common.config.settings.AppSettings;
import no.dravanor.loyaltyapp.components.rewards.fragments.RewardsPresenter;

public final class RewardsActivityMembersInjector implements a<RewardsActivity> {
  private final i.a.a<NavigationDelegate> repositoryProvider;

  private final i.a.a<RewardsPresenter> presenterProvider;

  private final i.a.a<AppSettings> analyticsProvider;

  public RewardsActivityMembersInjector(
      i.a.a<NavigationDelegate> repositoryProvider,
      i.a.a<RewardsPresenter> presenterProvider,
      i.a.a<AppSettings> analyticsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.presenterProvider = presenterProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static a<RewardsActivity> create(
      i.a.a<NavigationDelegate> repositoryProvider,
      i.a.a<RewardsPresenter> presenterProvider,
      i.a.a<AppSettings> analyticsProvider) {
    return new RewardsActivityMembersInjector(repositoryProvider, presenterProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(RewardsActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.navigationDelegate = repositoryProvider.get();
    instance.presenter = presenterProvider.get();
    instance.appSettings = analyticsProvider.get();
  }
}
