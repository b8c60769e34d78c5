/*
 * Dagger members injector that fills the fragment's public presenter and paginationManager fields
 * from their providers.
 */
package no.dravanor.loyaltyapp.components.rewards.activities;

import dagger.MembersInjector;

import javax.inject.Provider;

import java.util.Objects;

import no.dravanor.loyaltyapp.components.rewards.fragments.RewardsPagingPresenter;

public final class RewardsActivitiesFragmentInjector
    implements MembersInjector<RewardsActivitiesFragment> {
  private final Provider<ActivitiesPresenter> presenterProvider;

  private final Provider<RewardsPagingPresenter> paginationManagerProvider;

  public RewardsActivitiesFragmentInjector(
      Provider<ActivitiesPresenter> presenterProvider,
      Provider<RewardsPagingPresenter> paginationManagerProvider
  ) {
    this.presenterProvider = presenterProvider;
    this.paginationManagerProvider = paginationManagerProvider;
  }

  @Override
  public void injectMembers(RewardsActivitiesFragment instance) {
    // A null fragment fails at once with a NullPointerException carrying this message.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    // Each injection takes new values from the providers, so a fragment injected again gets
    // whatever they supply at that time.
    instance.presenter = presenterProvider.get();
    instance.paginationManager = paginationManagerProvider.get();
  }

  public static MembersInjector<RewardsActivitiesFragment> create(
      Provider<ActivitiesPresenter> presenterProvider,
      Provider<RewardsPagingPresenter> paginationManagerProvider
  ) {
    return new RewardsActivitiesFragmentInjector(presenterProvider, paginationManagerProvider);
  }
}
