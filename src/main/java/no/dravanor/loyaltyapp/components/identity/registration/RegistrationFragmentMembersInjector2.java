/*
 * Dagger members injector for RegistrationFragment2. It holds one provider per injected field, and
 * on each injectMembers call it pulls a value from each provider and writes it straight into the
 * fragment's package-private fields.
 */
package no.dravanor.loyaltyapp.components.identity.registration;

import dagger.MembersInjector;

import app.ui.util.ErrorMessageResolver;

import no.dravanor.loyaltyapp.components.identity.delegate.Delegate;

public final class RegistrationFragmentMembersInjector2 implements MembersInjector<RegistrationFragment2> {
    private final javax.inject.Provider<ErrorMessageResolver> errorMapperProvider;

    private final javax.inject.Provider<Delegate> nameFormatterProvider;

    public RegistrationFragmentMembersInjector2(
            javax.inject.Provider<ErrorMessageResolver> errorMapperProvider, javax.inject.Provider<Delegate> nameFormatterProvider) {
        this.errorMapperProvider = errorMapperProvider;
        this.nameFormatterProvider = nameFormatterProvider;
    }

    public static MembersInjector<RegistrationFragment2> create(
            javax.inject.Provider<ErrorMessageResolver> errorMapperProvider, javax.inject.Provider<Delegate> nameFormatterProvider) {
        return new RegistrationFragmentMembersInjector2(errorMapperProvider, nameFormatterProvider);
    }

    @Override
    public void injectMembers(RegistrationFragment2 instance) {
        // A null target is rejected with a NullPointerException before any provider is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each call asks the providers again, so whether the fragment gets a shared or a new
        // instance depends on how the providers are scoped.
        instance.errorMapper = errorMapperProvider.get();
        instance.nameFormatter = nameFormatterProvider.get();
    }
}
