package no.dravanor.loyaltyapp.components.identity.login;

import g.a;

import java.util.Objects;

import lib.shared.core.common.settings.locale.LocaleProvider;
import app.ui.util.ErrorMessageResolver;

import no.dravanor.loyaltyapp.components.identity.CompletionListener;
import no.dravanor.loyaltyapp.components.identity.Config;
import no.dravanor.loyaltyapp.components.identity.IntentProcessor;
import no.dravanor.loyaltyapp.components.identity.RegistrationNavigator;
import no.dravanor.loyaltyapp.components.identity.phone.CountryAdapter;

public final class LoginActivityMembersInjector implements a<LoginActivity> {

    private final i.a.a<LocaleProvider> localeProvider;
    private final i.a.a<CompletionListener> launcherNavigator;
    private final i.a.a<RegistrationNavigator> registrationNavigator;
    private final i.a.a<Config> config;
    private final i.a.a<ErrorMessageResolver> errorMessageFactory;
    private final i.a.a<CountryAdapter> countryCodeSpinnerAdapter;
    private final i.a.a<IntentProcessor> postAuthenticationIntentInterceptor;

    public LoginActivityMembersInjector(i.a.a<LocaleProvider> localeProvider, i.a.a<CompletionListener> launcherNavigator, i.a.a<RegistrationNavigator> registrationNavigator, i.a.a<Config> config, i.a.a<ErrorMessageResolver> errorMessageFactory, i.a.a<CountryAdapter> countryCodeSpinnerAdapter, i.a.a<IntentProcessor> postAuthenticationIntentInterceptor) {
        this.localeProvider = localeProvider;
        this.launcherNavigator = launcherNavigator;
        this.registrationNavigator = registrationNavigator;
        this.config = config;
        this.errorMessageFactory = errorMessageFactory;
        this.countryCodeSpinnerAdapter = countryCodeSpinnerAdapter;
        this.postAuthenticationIntentInterceptor = postAuthenticationIntentInterceptor;
    }

    public static a<LoginActivity> create(i.a.a<LocaleProvider> localeProvider, i.a.a<CompletionListener> launcherNavigator, i.a.a<RegistrationNavigator> registrationNavigator, i.a.a<Config> config, i.a.a<ErrorMessageResolver> errorMessageFactory, i.a.a<CountryAdapter> countryCodeSpinnerAdapter, i.a.a<IntentProcessor> postAuthenticationIntentInterceptor) {
        return new LoginActivityMembersInjector(localeProvider, launcherNavigator, registrationNavigator, config, errorMessageFactory, countryCodeSpinnerAdapter, postAuthenticationIntentInterceptor);
    }

    @Override
    public void injectMembers(LoginActivity instance) {
        Objects.requireNonNull(instance, "Cannot inject members into a null reference");
        instance.localeProvider = localeProvider.get();
        instance.launcherNavigator = launcherNavigator.get();
        instance.registrationNavigator = registrationNavigator.get();
        instance.config = config.get();
        instance.errorMessageFactory = errorMessageFactory.get();
        instance.countryCodeSpinnerAdapter = countryCodeSpinnerAdapter.get();
        instance.postAuthenticationIntentInterceptor = postAuthenticationIntentInterceptor.get();
    }
}
