/*
 * Dagger members injector for ConsentsAcceptanceActivity that fills its session field with a
 * Config and its eventBus field with an EventBus.
 */
package no.dravanor.loyaltyapp.components.identity.consents;

import dagger.MembersInjector;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.identity.Config;

import org.greenrobot.eventbus.EventBus;

public final class ConsentsAcceptanceActivity_MembersInjector implements MembersInjector<ConsentsAcceptanceActivity> {

    private final Provider<Config> sessionProvider;

    private final Provider<EventBus> eventBusProvider;

    /**
     * Providers are taken in the order Config, then EventBus, and create passes them on unchanged
     * in that same order.
     */
    public ConsentsAcceptanceActivity_MembersInjector(Provider<Config> sessionProvider,
            Provider<EventBus> eventBusProvider) {
        this.sessionProvider = sessionProvider;
        this.eventBusProvider = eventBusProvider;
    }

    public static MembersInjector<ConsentsAcceptanceActivity> create(Provider<Config> sessionProvider,
            Provider<EventBus> eventBusProvider) {
        return new ConsentsAcceptanceActivity_MembersInjector(sessionProvider, eventBusProvider);
    }

    @Override
    public void injectMembers(ConsentsAcceptanceActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Fields are assigned directly, so they must stay non-private and in this package. Each
        // injection calls get() once on each provider.
        instance.session = sessionProvider.get();
        instance.eventBus = eventBusProvider.get();
    }
}
