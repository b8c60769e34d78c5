/*
 * Builds RewardsPresenter objects on request, keeping one Provider for each of the presenter's ten
 * constructor arguments. Nothing is resolved when the factory is created; each call to get() pulls
 * a value from every provider and passes them in a fixed order to a new presenter. Whether those
 * values are fresh or shared depends on what each Provider returns.
 */
package no.dravanor.loyaltyapp.components.rewards.fragments;

import dagger.internal.Factory;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.identity.session.Task;
import no.dravanor.loyaltyapp.components.rewards.api.interactors.GetAllDataInteractor;
import no.dravanor.loyaltyapp.components.rewards.api.interactors.GetStatusInteractor;
import no.dravanor.loyaltyapp.components.rewards.api.interactors.JoinProgramInteractor;
import no.dravanor.loyaltyapp.components.rewards.api.interactors.LeaveProgramInteractor;
import no.dravanor.loyaltyapp.components.rewards.RewardsConfig;
import no.dravanor.loyaltyapp.components.rewards.tools.MaximumPointsPreferences;
import no.dravanor.loyaltyapp.components.rewards.tools.OnboardingPreferences;

import app.analytics.AnalyticsTracker3;

/**
 * A Dagger Factory for RewardsPresenter whose fields are named differently from the types they
 * provide, so the pairing of name to type must be read from the declarations.
 */
public final class RewardsDataFactory implements Factory<RewardsPresenter> {
  private final Provider<GetAllDataInteractor> allDataInteractor;

  private final Provider<JoinProgramInteractor> joinProgramInteractor;

  private final Provider<LeaveProgramInteractor> leaveProgramInteractor;

  private final Provider<Task> sessionStore;

  private final Provider<MaximumPointsPreferences> formatter;

  private final Provider<RewardsState> rewardsState;

  private final Provider<GetStatusInteractor> statusInteractor;

  private final Provider<OnboardingPreferences> levelCalculator;

  private final Provider<AnalyticsTracker3> dateSource;

  private final Provider<RewardsConfig> rewardsProvider;

  /**
   * Only stores the providers; none of them is invoked here, so setting up the object graph does
   * not build any dependency.
   */
  public RewardsDataFactory(Provider<GetAllDataInteractor> allDataInteractor,
      Provider<JoinProgramInteractor> joinProgramInteractor,
      Provider<LeaveProgramInteractor> leaveProgramInteractor, Provider<Task> sessionStore,
      Provider<MaximumPointsPreferences> formatter, Provider<RewardsState> rewardsState,
      Provider<GetStatusInteractor> statusInteractor,
      Provider<OnboardingPreferences> levelCalculator, Provider<AnalyticsTracker3> dateSource,
      Provider<RewardsConfig> rewardsProvider) {
    this.allDataInteractor = allDataInteractor;
    this.joinProgramInteractor = joinProgramInteractor;
    this.leaveProgramInteractor = leaveProgramInteractor;
    this.sessionStore = sessionStore;
    this.formatter = formatter;
    this.rewardsState = rewardsState;
    this.statusInteractor = statusInteractor;
    this.levelCalculator = levelCalculator;
    this.dateSource = dateSource;
    this.rewardsProvider = rewardsProvider;
  }

  /**
   * Static entry point equivalent to the constructor; the argument order must match the
   * constructor exactly.
   */
  public static Factory<RewardsPresenter> create(
      Provider<GetAllDataInteractor> allDataInteractor,
      Provider<JoinProgramInteractor> joinProgramInteractor,
      Provider<LeaveProgramInteractor> leaveProgramInteractor, Provider<Task> sessionStore,
      Provider<MaximumPointsPreferences> formatter, Provider<RewardsState> rewardsState,
      Provider<GetStatusInteractor> statusInteractor,
      Provider<OnboardingPreferences> levelCalculator, Provider<AnalyticsTracker3> dateSource,
      Provider<RewardsConfig> rewardsProvider) {
    return new RewardsDataFactory(allDataInteractor, joinProgramInteractor, leaveProgramInteractor,
        sessionStore, formatter, rewardsState, statusInteractor, levelCalculator, dateSource,
        rewardsProvider);
  }

  @Override
  public RewardsPresenter get() {
    // Each call builds a new presenter; the order of arguments has to match RewardsPresenter's
    // constructor parameter by parameter.
    return new RewardsPresenter(allDataInteractor.get(), joinProgramInteractor.get(),
        leaveProgramInteractor.get(), sessionStore.get(), formatter.get(), rewardsState.get(),
        statusInteractor.get(), levelCalculator.get(), dateSource.get(), rewardsProvider.get());
  }
}
