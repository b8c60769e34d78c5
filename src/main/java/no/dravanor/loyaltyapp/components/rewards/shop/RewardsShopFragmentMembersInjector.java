/*
 * Dagger members injector that fills the fragment's presenter and config fields from two
 * providers. injectMembers throws a NullPointerException for a null fragment. Otherwise it calls
 * each provider once per injection, so whether instances are shared across fragments depends on
 * how those providers are scoped.
 */
package no.dravanor.loyaltyapp.components.rewards.shop;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.rewards.RewardsConfig;

public final class RewardsShopFragmentMembersInjector implements MembersInjector<RewardsShopFragment> {
    private final Provider<RewardsPresenter> presenterProvider;
    private final Provider<RewardsConfig> configProvider;

    public RewardsShopFragmentMembersInjector(
            Provider<RewardsPresenter> presenterProvider,
            Provider<RewardsConfig> configProvider
    ) {
        this.presenterProvider = presenterProvider;
        this.configProvider = configProvider;
    }

    /**
     * Static factory equivalent to the constructor.
     */
    public static MembersInjector<RewardsShopFragment> create(
            Provider<RewardsPresenter> presenterProvider,
            Provider<RewardsConfig> configProvider
    ) {
        return new RewardsShopFragmentMembersInjector(presenterProvider, configProvider);
    }

    @Override
    public void injectMembers(RewardsShopFragment instance) {
        Objects.requireNonNull(instance, "Cannot inject members into a null reference");
        instance.presenter = presenterProvider.get();
        instance.config = configProvider.get();
    }
}
