/*
 * A Dagger members injector for EditCarFragment that sets its presenter, config and
 * preferencesManager fields from providers on each injectMembers call. Its presenter is a
 * CarsPresenter, unlike CarListFragment's CarPresenter.
 */
package no.zenronix.loyaltyapp.components.parking.cars;

import dagger.MembersInjector;

import javax.inject.Provider;

import java.util.Objects;

import no.zenronix.loyaltyapp.components.parking.LoyaltyConfig;
import no.zenronix.loyaltyapp.components.parking.mapping.PreferencesManager;

public final class EditCarFragment_MembersInjector implements MembersInjector<EditCarFragment> {
    private final Provider<CarsPresenter> presenterProvider;
    private final Provider<LoyaltyConfig> configProvider;
    private final Provider<PreferencesManager> preferencesManagerProvider;

    public EditCarFragment_MembersInjector(
            Provider<CarsPresenter> presenterProvider,
            Provider<LoyaltyConfig> configProvider,
            Provider<PreferencesManager> preferencesManagerProvider) {
        this.presenterProvider = presenterProvider;
        this.configProvider = configProvider;
        this.preferencesManagerProvider = preferencesManagerProvider;
    }

    /**
     * The parameter order here is presenter, config, preferences, which differs from
     * CarListFragmentMembersInjector. The generic types differ, so a swapped argument fails to
     * compile.
     */
    public static MembersInjector<EditCarFragment> create(
            Provider<CarsPresenter> presenterProvider,
            Provider<LoyaltyConfig> configProvider,
            Provider<PreferencesManager> preferencesManagerProvider) {
        return new EditCarFragment_MembersInjector(presenterProvider, configProvider, preferencesManagerProvider);
    }

    @Override
    public void injectMembers(EditCarFragment instance) {
        // Rejects a null fragment before any field is set, so a failure never leaves the fields
        // partly injected.
        Objects.requireNonNull(instance, "Cannot inject members into a null reference");
        instance.presenter = presenterProvider.get();
        instance.config = configProvider.get();
        instance.preferencesManager = preferencesManagerProvider.get();
    }
}
