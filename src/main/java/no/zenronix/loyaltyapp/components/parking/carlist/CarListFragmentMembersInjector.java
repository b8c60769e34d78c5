/*
 * A Dagger members injector that fills CarListFragment's presenter, preferencesManager and config
 * fields from three providers. Each injectMembers call asks every provider again, so whether the
 * fragment gets a shared or a fresh object depends on how the provider is scoped.
 */
package no.zenronix.loyaltyapp.components.parking.carlist;

import dagger.MembersInjector;

import javax.inject.Provider;

import java.util.Objects;

import no.zenronix.loyaltyapp.components.parking.LoyaltyConfig;
import no.zenronix.loyaltyapp.components.parking.mapping.PreferencesManager;

public final class CarListFragmentMembersInjector implements MembersInjector<CarListFragment> {
    private final Provider<CarPresenter> presenterProvider;
    private final Provider<PreferencesManager> preferencesManagerProvider;
    private final Provider<LoyaltyConfig> configProvider;

    public CarListFragmentMembersInjector(
            Provider<CarPresenter> presenterProvider,
            Provider<PreferencesManager> preferencesManagerProvider,
            Provider<LoyaltyConfig> configProvider) {
        this.presenterProvider = presenterProvider;
        this.preferencesManagerProvider = preferencesManagerProvider;
        this.configProvider = configProvider;
    }

    /**
     * This static factory has the same effect as the constructor and takes the providers in the
     * same order: presenter, preferences, config.
     */
    public static MembersInjector<CarListFragment> create(
            Provider<CarPresenter> presenterProvider,
            Provider<PreferencesManager> preferencesManagerProvider,
            Provider<LoyaltyConfig> configProvider) {
        return new CarListFragmentMembersInjector(presenterProvider, preferencesManagerProvider, configProvider);
    }

    @Override
    public void injectMembers(CarListFragment instance) {
        // A null fragment fails here with a NullPointerException before any provider is asked.
        Objects.requireNonNull(instance, "Cannot inject members into a null reference");
        instance.presenter = presenterProvider.get();
        instance.preferencesManager = preferencesManagerProvider.get();
        instance.config = configProvider.get();
    }
}
