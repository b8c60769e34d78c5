/*
 * Builds LinkHandlerPresenter instances for Dagger from four providers, one per constructor
 * argument. create and the constructor only keep the providers. Each get call asks all four again
 * and returns a new presenter.
 */
package no.dravanor.loyaltyapp.components.universal_links.handler;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.analytics.Analytics3;
import app.deeplink.matcher.AppOpenListener;
import app.deeplink.matcher.LinkProcessor;

import no.dravanor.loyaltyapp.components.identity.session.SessionController;

public final class LinkHandlerPresenter_Factory implements Factory<LinkHandlerPresenter> {
    private final Provider<Analytics3> analyticsProvider;
    private final Provider<AppOpenListener> appOpenListenerProvider;
    private final Provider<LinkProcessor> linkProcessorProvider;
    /**
     * Supplies the SessionController that the presenter keeps as sessionProvider and asks for the
     * current session.
     */
    private final Provider<SessionController> sessionProviderProvider;

    public LinkHandlerPresenter_Factory(Provider<Analytics3> analyticsProvider, Provider<AppOpenListener> appOpenListenerProvider,
                                        Provider<LinkProcessor> linkProcessorProvider, Provider<SessionController> sessionProviderProvider) {
        this.analyticsProvider = analyticsProvider;
        this.appOpenListenerProvider = appOpenListenerProvider;
        this.linkProcessorProvider = linkProcessorProvider;
        this.sessionProviderProvider = sessionProviderProvider;
    }

    public static Factory<LinkHandlerPresenter> create(Provider<Analytics3> analyticsProvider, Provider<AppOpenListener> appOpenListenerProvider,
                                                       Provider<LinkProcessor> linkProcessorProvider, Provider<SessionController> sessionProviderProvider) {
        return new LinkHandlerPresenter_Factory(analyticsProvider, appOpenListenerProvider, linkProcessorProvider, sessionProviderProvider);
    }

    @Override
    public LinkHandlerPresenter get() {
        // Arguments follow the constructor order: analytics, app-open listener, link processor,
        // session controller. A null from any provider fails the presenter's not-null parameter
        // checks.
        return new LinkHandlerPresenter(analyticsProvider.get(), appOpenListenerProvider.get(),
                linkProcessorProvider.get(), sessionProviderProvider.get());
    }
}
