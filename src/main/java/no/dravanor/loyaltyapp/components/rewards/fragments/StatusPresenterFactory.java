/*
 * Dagger factory that builds a RewardsPagingPresenter from a GetStatusInteractor and a
 * RewardsState. Nothing is resolved until get() is called, and each call pulls from both providers
 * and constructs a new presenter.
 */
package no.dravanor.loyaltyapp.components.rewards.fragments;

import dagger.internal.Factory;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.rewards.api.interactors.GetStatusInteractor;

public final class StatusPresenterFactory implements Factory<RewardsPagingPresenter> {
  private final Provider<GetStatusInteractor> statusInteractor;

  private final Provider<RewardsState> rewardsState;

  public StatusPresenterFactory(Provider<GetStatusInteractor> statusInteractor,
      Provider<RewardsState> rewardsState) {
    this.statusInteractor = statusInteractor;
    this.rewardsState = rewardsState;
  }

  public static Factory<RewardsPagingPresenter> create(
      Provider<GetStatusInteractor> statusInteractor, Provider<RewardsState> rewardsState) {
    return new StatusPresenterFactory(statusInteractor, rewardsState);
  }

  @Override
  public RewardsPagingPresenter get() {
    // Argument order must match RewardsPagingPresenter's constructor: interactor first, then
    // state.
    return new RewardsPagingPresenter(statusInteractor.get(), rewardsState.get());
  }
}
