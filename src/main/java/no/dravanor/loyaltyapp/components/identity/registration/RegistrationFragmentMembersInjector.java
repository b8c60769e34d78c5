/*
 * Field injector for RegistrationFragment. It holds one Provider per dependency, and on
 * injectMembers it takes a value from each and writes it into the fragment's package-private
 * fields formRenderer, formFactory, msisdnFactory and errorMessageMapper. create is a static
 * factory that builds the same injector as the constructor.
 */
package no.dravanor.loyaltyapp.components.identity.registration;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.ui.util.ErrorMessageResolver;

import no.dravanor.loyaltyapp.components.identity.FormBuilder;
import no.dravanor.loyaltyapp.components.identity.FormNavigator;
import no.dravanor.loyaltyapp.components.identity.phone.CountryRepository;

public final class RegistrationFragmentMembersInjector implements MembersInjector<RegistrationFragment> {
    /**
     * Each provider is asked for a value on every injectMembers call, and whether that value is a
     * new or shared instance depends on the provider.
     */
    private final Provider<FormNavigator> formRendererProvider;
    private final Provider<FormBuilder> formFactoryProvider;
    private final Provider<CountryRepository> msisdnFactoryProvider;
    private final Provider<ErrorMessageResolver> errorMessageMapperProvider;

    public RegistrationFragmentMembersInjector(Provider<FormNavigator> formRendererProvider, Provider<FormBuilder> formFactoryProvider, Provider<CountryRepository> msisdnFactoryProvider, Provider<ErrorMessageResolver> errorMessageMapperProvider) {
        this.formRendererProvider = formRendererProvider;
        this.formFactoryProvider = formFactoryProvider;
        this.msisdnFactoryProvider = msisdnFactoryProvider;
        this.errorMessageMapperProvider = errorMessageMapperProvider;
    }

    public static MembersInjector<RegistrationFragment> create(Provider<FormNavigator> formRendererProvider, Provider<FormBuilder> formFactoryProvider, Provider<CountryRepository> msisdnFactoryProvider, Provider<ErrorMessageResolver> errorMessageMapperProvider) {
        return new RegistrationFragmentMembersInjector(formRendererProvider, formFactoryProvider, msisdnFactoryProvider, errorMessageMapperProvider);
    }

    @Override
    public void injectMembers(RegistrationFragment instance) {
        // A null target is rejected with NullPointerException instead of being skipped. For a
        // non-null fragment the four fields are set in declaration order and the method returns
        // early.
        if (instance != null) {
            instance.formRenderer = this.formRendererProvider.get();
            instance.formFactory = this.formFactoryProvider.get();
            instance.msisdnFactory = this.msisdnFactoryProvider.get();
            instance.errorMessageMapper = this.errorMessageMapperProvider.get();
            return;
        }
        throw new NullPointerException("Cannot inject members into a null reference");
    }
}
