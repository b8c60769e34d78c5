/*
 * Builds RewardsStatusPresenter instances for Dagger from seven providers: the status and
 * leave-program interactors, a Task, the maximum-points and onboarding preferences, a RewardsState
 * and an AnalyticsTracker3. The constructor or create only stores the providers; none is touched
 * until get runs. Every get call constructs a new presenter and asks each provider once. Any
 * wrapping scope governs how long a presenter lives, while each dependency's own provider decides
 * whether that dependency is shared.
 */
package no.dravanor.loyaltyapp.components.rewards;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.analytics.AnalyticsTracker3;
import no.dravanor.loyaltyapp.components.identity.session.Task;
import no.dravanor.loyaltyapp.components.rewards.api.interactors.GetStatusInteractor;
import no.dravanor.loyaltyapp.components.rewards.api.interactors.LeaveProgramInteractor;
import no.dravanor.loyaltyapp.components.rewards.fragments.RewardsState;
import no.dravanor.loyaltyapp.components.rewards.tools.MaximumPointsPreferences;
import no.dravanor.loyaltyapp.components.rewards.tools.OnboardingPreferences;

public final class RewardsStatusViewModel_Factory implements Factory<RewardsStatusPresenter> {
  private final Provider<GetStatusInteractor> statusInteractorProvider;

  /**
   * Supplies the Task that is passed as the presenter's second argument.
   */
  private final Provider<Task> identityProvider;

  private final Provider<MaximumPointsPreferences> rewardsToolsProvider;

  private final Provider<LeaveProgramInteractor> leaveProgramInteractorProvider;

  private final Provider<RewardsState> rewardsDataProvider;

  private final Provider<OnboardingPreferences> mapperProvider;

  private final Provider<AnalyticsTracker3> trackerProvider;

  public RewardsStatusViewModel_Factory(
      Provider<GetStatusInteractor> statusInteractorProvider,
      Provider<Task> identityProvider,
      Provider<MaximumPointsPreferences> rewardsToolsProvider,
      Provider<LeaveProgramInteractor> leaveProgramInteractorProvider,
      Provider<RewardsState> rewardsDataProvider,
      Provider<OnboardingPreferences> mapperProvider,
      Provider<AnalyticsTracker3> trackerProvider) {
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
    // The arguments follow the presenter constructor's parameter order. The providers are asked in
    // that same left-to-right order, so any provider with side effects runs in this sequence.
    return new RewardsStatusPresenter(
        statusInteractorProvider.get(),
        identityProvider.get(),
        rewardsToolsProvider.get(),
        leaveProgramInteractorProvider.get(),
        rewardsDataProvider.get(),
        mapperProvider.get(),
        trackerProvider.get());
  }

  /**
   * Static entry point that only wraps the providers and never calls them, so creating the factory
   * is cheap and resolves no dependencies.
   */
  public static Factory<RewardsStatusPresenter> create(
      Provider<GetStatusInteractor> statusInteractorProvider,
      Provider<Task> identityProvider,
      Provider<MaximumPointsPreferences> rewardsToolsProvider,
      Provider<LeaveProgramInteractor> leaveProgramInteractorProvider,
      Provider<RewardsState> rewardsDataProvider,
      Provider<OnboardingPreferences> mapperProvider,
      Provider<AnalyticsTracker3> trackerProvider) {
    return new RewardsStatusViewModel_Factory(statusInteractorProvider, identityProvider, rewardsToolsProvider, leaveProgramInteractorProvider, rewardsDataProvider, mapperProvider, trackerProvider);
  }
}
