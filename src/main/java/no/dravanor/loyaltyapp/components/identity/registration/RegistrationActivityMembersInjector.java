/*
 * Assigns RegistrationActivity's presenter and dataFactory fields from two providers, taking a
 * fresh value from each provider on every injection.
 */
package no.dravanor.loyaltyapp.components.identity.registration;

import dagger.MembersInjector;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.identity.phone.CountryRepository;
import no.dravanor.loyaltyapp.components.identity.profile.FragmentNavigator;

public final class RegistrationActivityMembersInjector implements MembersInjector<RegistrationActivity> {

    private final Provider<FragmentNavigator> presenterProvider;

    private final Provider<CountryRepository> dataFactoryProvider;

    public RegistrationActivityMembersInjector(
            Provider<FragmentNavigator> presenterProvider,
            Provider<CountryRepository> dataFactoryProvider) {
        this.presenterProvider = presenterProvider;
        this.dataFactoryProvider = dataFactoryProvider;
    }

    public static MembersInjector<RegistrationActivity> create(
            Provider<FragmentNavigator> presenterProvider,
            Provider<CountryRepository> dataFactoryProvider) {
        return new RegistrationActivityMembersInjector(presenterProvider, dataFactoryProvider);
    }

    @Override
    public void injectMembers(RegistrationActivity instance) {
        // A null target is rejected with NullPointerException before any provider is called.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The fields are package-private, which lets this injector in the same package assign them
        // directly.
        instance.presenter = presenterProvider.get();
        instance.dataFactory = dataFactoryProvider.get();
    }
}
