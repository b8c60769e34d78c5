/*
 * Dagger members injector for RewardsOverviewFragment. It fills the fragment's presenter and
 * config fields from two providers. Those fields must therefore be reachable from this package.
 */
package no.dravanor.loyaltyapp.components.rewards.achievements;

import dagger.MembersInjector;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.rewards.RewardsConfig;

public final class AchievementsPresenter_MembersInjector implements MembersInjector<RewardsOverviewFragment> {
    private final Provider<AchievementsPresenter> progressPresenterProvider;

    private final Provider<RewardsConfig> rewardsViewConfigProvider;

    public AchievementsPresenter_MembersInjector(
            Provider<AchievementsPresenter> progressPresenterProvider,
            Provider<RewardsConfig> rewardsViewConfigProvider
    ) {
        this.progressPresenterProvider = progressPresenterProvider;
        this.rewardsViewConfigProvider = rewardsViewConfigProvider;
    }

    public static MembersInjector<RewardsOverviewFragment> create(
            Provider<AchievementsPresenter> progressPresenterProvider,
            Provider<RewardsConfig> rewardsViewConfigProvider
    ) {
        return new AchievementsPresenter_MembersInjector(progressPresenterProvider, rewardsViewConfigProvider);
    }

    @Override
    public void injectMembers(RewardsOverviewFragment instance) {
        // Rejects a null fragment before any provider is used.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each injection asks the providers again, so a new presenter comes unless the provider is
        // scoped.
        instance.presenter = progressPresenterProvider.get();
        instance.config = rewardsViewConfigProvider.get();
    }
}
