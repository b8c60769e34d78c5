package no.dravanor.loyaltyapp.components.rewards;

import g.a;

import core.android.base.common.config.settings.AppSettings;

public final class RewardsStatusActivityMembersInjector implements a<RewardsStatusActivity> {
  private final i.a.a<RewardsStatusPresenter> presenterProvider;

  private final i.a.a<AppSettings> analyticsProvider;

  public RewardsStatusActivityMembersInjector(
      i.a.a<RewardsStatusPresenter> presenterProvider,
      i.a.a<AppSettings> analyticsProvider) {
    this.presenterProvider = presenterProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static a<RewardsStatusActivity> create(
      i.a.a<RewardsStatusPresenter> presenterProvider,
      i.a.a<AppSettings> analyticsProvider) {
    return new RewardsStatusActivityMembersInjector(presenterProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(RewardsStatusActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.rightOptionsMenuHandler = analyticsProvider.get();
  }
}
