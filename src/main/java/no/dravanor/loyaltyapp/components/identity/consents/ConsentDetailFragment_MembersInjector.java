/*
 * Dagger members injector that sets the eventBus field of ConsentDetailFragment from the supplied
 * provider.
 */
package no.dravanor.loyaltyapp.components.identity.consents;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class ConsentDetailFragment_MembersInjector implements MembersInjector<ConsentDetailFragment> {

    private final Provider<EventBus> eventBusProvider;

    public ConsentDetailFragment_MembersInjector(Provider<EventBus> eventBusProvider) {
        this.eventBusProvider = eventBusProvider;
    }

    public static MembersInjector<ConsentDetailFragment> create(Provider<EventBus> eventBusProvider) {
        return new ConsentDetailFragment_MembersInjector(eventBusProvider);
    }

    @Override
    public void injectMembers(ConsentDetailFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each injection takes a new get() from the provider. A null fragment is rejected above
        // with a NullPointerException before any field is set.
        instance.eventBus = eventBusProvider.get();
    }
}
