/*
 * Dagger members injector that sets the eventBus field of ConsentsIntroFragment from the supplied
 * provider.
 */
package no.dravanor.loyaltyapp.components.identity.consents;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class ConsentsIntroFragment_MembersInjector implements MembersInjector<ConsentsIntroFragment> {

    private final Provider<EventBus> eventBusProvider;

    public ConsentsIntroFragment_MembersInjector(Provider<EventBus> eventBusProvider) {
        this.eventBusProvider = eventBusProvider;
    }

    public static MembersInjector<ConsentsIntroFragment> create(Provider<EventBus> eventBusProvider) {
        return new ConsentsIntroFragment_MembersInjector(eventBusProvider);
    }

    @Override
    public void injectMembers(ConsentsIntroFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Direct assignment requires eventBus to stay non-private. A null target is rejected first
        // with a NullPointerException.
        instance.eventBus = eventBusProvider.get();
    }
}
