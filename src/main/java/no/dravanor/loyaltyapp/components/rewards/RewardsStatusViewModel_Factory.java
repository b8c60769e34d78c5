package no.dravanor.loyaltyapp.components.rewards;

import g.b.b;

import i.a.a;

import core.android.base.common.analytics.tracking.AnalyticsTracker3;
import no.dravanor.loyaltyapp.components.identity.session.Task;
import no.dravanor.loyaltyapp.components.rewards.api.interactors.GetStatusInteractor;
import no.dravanor.loyaltyapp.components.rewards.api.interactors.LeaveProgramInteractor;
import no.dravanor.loyaltyapp.components.rewards.fragments.RewardsState;
import no.dravanor.loyaltyapp.components.rewards.tools.MaximumPointsPreferences;
import no.dravanor.loyaltyapp.components.rewards.tools.OnboardingPreferences;

public final class RewardsStatusViewModel_Factory implements b<RewardsStatusPresenter> {
  private final a<GetStatusInteractor> statusInteractorProvider;

  private final a<Task> identityProvider;

  private final a<MaximumPointsPreferences> rewardsToolsProvider;

  private final a<LeaveProgramInteractor> leaveProgramInteractorProvider;

  private final a<RewardsState> rewardsDataProvider;

  private final a<OnboardingPreferences> mapperProvider;

  private final a<AnalyticsTracker3> trackerProvider;

  public RewardsStatusViewModel_Factory(
      a<GetStatusInteractor> statusInteractorProvider,
      a<Task> identityProvider,
      a<MaximumPointsPreferences> rewardsToolsProvider,
      a<LeaveProgramInteractor> leaveProgramInteractorProvider,
      a<RewardsState> rewardsDataProvider,
      a<OnboardingPreferences> mapperProvider,
      a<AnalyticsTracker3> trackerProvider) {
    this.statusInteractorProvider = statusInteractorProvider;
    this.identityProvider = identityProvider;
    this.rewardsToolsProvider = rewardsToolsProvider;
    this.leaveProgramInteractorProvider = leaveProgramInteractorProvider;
    this.rewardsDataProvider = rewardsDataProvider;
    this.mapperProvider = mapperProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public RewardsStatusPresenter get() {
    return new RewardsStatusPresenter(
        statusInteractorProvider.get(),
        identityProvider.get(),
        rewardsToolsProvider.get(),
        leaveProgramInteractorProvider.get(),
        rewardsDataProvider.get(),
        mapperProvider.get(),
        trackerProvider.get());
  }

  public static b<RewardsStatusPresenter> create(
      a<GetStatusInteractor> statusInteractorProvider,
      a<Task> identityProvider,
      a<MaximumPointsPreferences> rewardsToolsProvider,
      a<LeaveProgramInteractor> leaveProgramInteractorProvider,
      a<RewardsState> rewardsDataProvider,
      a<OnboardingPreferences> mapperProvider,
      a<AnalyticsTracker3> trackerProvider) {
    return new RewardsStatusViewModel_Factory(statusInteractorProvider, identityProvider, rewardsToolsProvider, leaveProgramInteractorProvider, rewardsDataProvider, mapperProvider, trackerProvider);
  }
}
