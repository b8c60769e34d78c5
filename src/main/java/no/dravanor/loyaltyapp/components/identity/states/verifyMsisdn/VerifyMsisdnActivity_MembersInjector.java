/*
 * Dagger members injector for VerifyMsisdnActivity. It keeps five Providers and, in injectMembers,
 * calls get on each one once and assigns the result to an activity field. The provider field names
 * do not match what they supply, so the assignment lines are the reliable mapping: IntentProcessor
 * goes to postAuthenticationIntentInterceptor, CompletionListener to launcherNavigator,
 * NavigationDelegate to navigationDelegate, CountryAdapter to countryCodeSpinnerAdapter and Config
 * to config.
 */
package no.dravanor.loyaltyapp.components.identity.states.verifyMsisdn;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.ui.util.navigation.NavigationDelegate;

import no.dravanor.loyaltyapp.components.identity.CompletionListener;
import no.dravanor.loyaltyapp.components.identity.Config;
import no.dravanor.loyaltyapp.components.identity.IntentProcessor;
import no.dravanor.loyaltyapp.components.identity.phone.CountryAdapter;

public final class VerifyMsisdnActivity_MembersInjector implements MembersInjector<VerifyMsisdnActivity> {
    private final Provider<IntentProcessor> navigatorProvider;
    private final Provider<CompletionListener> sessionProvider;
    private final Provider<NavigationDelegate> authenticatorProvider;
    private final Provider<CountryAdapter> msisdnParserProvider;
    private final Provider<Config> analyticsProvider;

    public VerifyMsisdnActivity_MembersInjector(Provider<IntentProcessor> navigatorProvider,
                                                Provider<CompletionListener> sessionProvider,
                                                Provider<NavigationDelegate> authenticatorProvider,
                                                Provider<CountryAdapter> msisdnParserProvider,
                                                Provider<Config> analyticsProvider) {
        this.navigatorProvider = navigatorProvider;
        this.sessionProvider = sessionProvider;
        this.authenticatorProvider = authenticatorProvider;
        this.msisdnParserProvider = msisdnParserProvider;
        this.analyticsProvider = analyticsProvider;
    }

    /**
     * Static factory that builds the injector from the same five providers, in the constructor's
     * order.
     */
    public static MembersInjector<VerifyMsisdnActivity> create(Provider<IntentProcessor> navigatorProvider,
                                                               Provider<CompletionListener> sessionProvider,
                                                               Provider<NavigationDelegate> authenticatorProvider,
                                                               Provider<CountryAdapter> msisdnParserProvider,
                                                               Provider<Config> analyticsProvider) {
        return new VerifyMsisdnActivity_MembersInjector(
                navigatorProvider, sessionProvider, authenticatorProvider, msisdnParserProvider, analyticsProvider);
    }

    @Override
    public void injectMembers(VerifyMsisdnActivity instance) {
        // A null activity is rejected before any provider is asked, so no partial injection
        // occurs.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.postAuthenticationIntentInterceptor = this.navigatorProvider.get();
            instance.launcherNavigator = this.sessionProvider.get();
            instance.navigationDelegate = this.authenticatorProvider.get();
            instance.countryCodeSpinnerAdapter = this.msisdnParserProvider.get();
            instance.config = this.analyticsProvider.get();
        }
    }
}
