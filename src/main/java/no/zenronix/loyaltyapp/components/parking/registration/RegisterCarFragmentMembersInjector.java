/*
 * A Dagger MembersInjector for RegisterCarFragment: each call pulls a RegisterCarPresenter and a
 * PreferencesManager from its providers and stores them in the fragment's public fields.
 */
package no.zenronix.loyaltyapp.components.parking.registration;

import dagger.MembersInjector;

import javax.inject.Provider;

import java.util.Objects;

import no.zenronix.loyaltyapp.components.parking.mapping.PreferencesManager;

public final class RegisterCarFragmentMembersInjector implements MembersInjector<RegisterCarFragment> {
    private final Provider<RegisterCarPresenter> presenterProvider;
    private final Provider<PreferencesManager> preferencesManagerProvider;

    public RegisterCarFragmentMembersInjector(
            Provider<RegisterCarPresenter> presenterProvider,
            Provider<PreferencesManager> preferencesManagerProvider) {
        this.presenterProvider = presenterProvider;
        this.preferencesManagerProvider = preferencesManagerProvider;
    }

    public static MembersInjector<RegisterCarFragment> create(
            Provider<RegisterCarPresenter> presenterProvider,
            Provider<PreferencesManager> preferencesManagerProvider) {
        return new RegisterCarFragmentMembersInjector(presenterProvider, preferencesManagerProvider);
    }

    @Override
    public void injectMembers(RegisterCarFragment instance) {
        // A null fragment fails fast with NullPointerException before either provider is asked.
        Objects.requireNonNull(instance, "Cannot inject members into a null reference");
        // Each call asks the providers again, so whether the instances are shared depends on how
        // the providers are bound.
        instance.presenter = presenterProvider.get();
        instance.preferencesManager = preferencesManagerProvider.get();
    }
}
