/*
 * Dagger members injector for LoginActivity. It holds one provider per injected field, and
 * injectMembers calls get() on each provider and writes the result straight into the activity's
 * matching field. Writing fields directly requires those fields to be reachable from this package.
 */
package no.dravanor.loyaltyapp.components.identity.login;

import dagger.MembersInjector;

import java.util.Objects;

import app.common.LocaleProvider;
import app.ui.util.ErrorMessageResolver;

import no.dravanor.loyaltyapp.components.identity.CompletionListener;
import no.dravanor.loyaltyapp.components.identity.Config;
import no.dravanor.loyaltyapp.components.identity.IntentProcessor;
import no.dravanor.loyaltyapp.components.identity.RegistrationNavigator;
import no.dravanor.loyaltyapp.components.identity.phone.CountryAdapter;

public final class LoginActivityMembersInjector implements MembersInjector<LoginActivity> {

    /**
     * Each provider is queried once per injectMembers call. Whether it returns a shared or a new
     * instance depends on how it was bound.
     */
    private final javax.inject.Provider<LocaleProvider> localeProvider;
    private final javax.inject.Provider<CompletionListener> launcherNavigator;
    private final javax.inject.Provider<RegistrationNavigator> registrationNavigator;
    private final javax.inject.Provider<Config> config;
    private final javax.inject.Provider<ErrorMessageResolver> errorMessageFactory;
    private final javax.inject.Provider<CountryAdapter> countryCodeSpinnerAdapter;
    private final javax.inject.Provider<IntentProcessor> postAuthenticationIntentInterceptor;

    public LoginActivityMembersInjector(javax.inject.Provider<LocaleProvider> localeProvider, javax.inject.Provider<CompletionListener> launcherNavigator, javax.inject.Provider<RegistrationNavigator> registrationNavigator, javax.inject.Provider<Config> config, javax.inject.Provider<ErrorMessageResolver> errorMessageFactory, javax.inject.Provider<CountryAdapter> countryCodeSpinnerAdapter, javax.inject.Provider<IntentProcessor> postAuthenticationIntentInterceptor) {
        this.localeProvider = localeProvider;
        this.launcherNavigator = launcherNavigator;
        this.registrationNavigator = registrationNavigator;
        this.config = config;
        this.errorMessageFactory = errorMessageFactory;
        this.countryCodeSpinnerAdapter = countryCodeSpinnerAdapter;
        this.postAuthenticationIntentInterceptor = postAuthenticationIntentInterceptor;
    }

    /**
     * Static factory with the same parameter order as the constructor. It simply constructs the
     * injector.
     */
    public static MembersInjector<LoginActivity> create(javax.inject.Provider<LocaleProvider> localeProvider, javax.inject.Provider<CompletionListener> launcherNavigator, javax.inject.Provider<RegistrationNavigator> registrationNavigator, javax.inject.Provider<Config> config, javax.inject.Provider<ErrorMessageResolver> errorMessageFactory, javax.inject.Provider<CountryAdapter> countryCodeSpinnerAdapter, javax.inject.Provider<IntentProcessor> postAuthenticationIntentInterceptor) {
        return new LoginActivityMembersInjector(localeProvider, launcherNavigator, registrationNavigator, config, errorMessageFactory, countryCodeSpinnerAdapter, postAuthenticationIntentInterceptor);
    }

    @Override
    public void injectMembers(LoginActivity instance) {
        // Fails at once with a clear message, before any provider is queried.
        Objects.requireNonNull(instance, "Cannot inject members into a null reference");
        // Fields are assigned in declaration order. A provider that throws leaves the fields after
        // it unset.
        instance.localeProvider = localeProvider.get();
        instance.launcherNavigator = launcherNavigator.get();
        instance.registrationNavigator = registrationNavigator.get();
        instance.config = config.get();
        instance.errorMessageFactory = errorMessageFactory.get();
        instance.countryCodeSpinnerAdapter = countryCodeSpinnerAdapter.get();
        instance.postAuthenticationIntentInterceptor = postAuthenticationIntentInterceptor.get();
    }
}
