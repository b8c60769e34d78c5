/*
 * Dagger members injector for ConsentsActivity that assigns five fields from five providers. The
 * generic type of each provider, not its parameter name, tells what it supplies: IntentHandler,
 * NavigationDelegate, FormBuilder, Config and AppSettings, in that order.
 */
package no.dravanor.loyaltyapp.components.identity.consents;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.common.AppSettings;
import app.ui.util.navigation.NavigationDelegate;

import no.dravanor.loyaltyapp.components.identity.Config;
import no.dravanor.loyaltyapp.components.identity.FormBuilder;
import no.dravanor.loyaltyapp.components.identity.session.IntentHandler;

public final class ConsentsActivity_MembersInjector implements MembersInjector<ConsentsActivity> {

    private final Provider<IntentHandler> consentsPresenterProvider;

    private final Provider<NavigationDelegate> navigatorProvider;

    private final Provider<FormBuilder> analyticsProvider;

    private final Provider<Config> sessionProvider;

    private final Provider<AppSettings> eventBusProvider;

    /**
     * Providers are matched by position. The type order here must match create and every caller.
     */
    public ConsentsActivity_MembersInjector(Provider<IntentHandler> consentsPresenterProvider,
            Provider<NavigationDelegate> navigatorProvider, Provider<FormBuilder> analyticsProvider,
            Provider<Config> sessionProvider, Provider<AppSettings> eventBusProvider) {
        this.consentsPresenterProvider = consentsPresenterProvider;
        this.navigatorProvider = navigatorProvider;
        this.analyticsProvider = analyticsProvider;
        this.sessionProvider = sessionProvider;
        this.eventBusProvider = eventBusProvider;
    }

    public static MembersInjector<ConsentsActivity> create(Provider<IntentHandler> consentsPresenterProvider,
            Provider<NavigationDelegate> navigatorProvider, Provider<FormBuilder> analyticsProvider,
            Provider<Config> sessionProvider, Provider<AppSettings> eventBusProvider) {
        return new ConsentsActivity_MembersInjector(consentsPresenterProvider, navigatorProvider, analyticsProvider, sessionProvider, eventBusProvider);
    }

    @Override
    public void injectMembers(ConsentsActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // consentsComponent receives an IntentHandler, eventComponent a NavigationDelegate, router
        // a FormBuilder, session a Config and menuHelper an AppSettings. Each comes from a fresh
        // get() per injection, and a null target is rejected before any assignment.
        instance.consentsComponent = consentsPresenterProvider.get();
        instance.eventComponent = navigatorProvider.get();
        instance.router = analyticsProvider.get();
        instance.session = sessionProvider.get();
        instance.menuHelper = eventBusProvider.get();
    }
}
