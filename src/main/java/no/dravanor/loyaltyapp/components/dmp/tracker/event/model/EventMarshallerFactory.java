/*
 * Dagger factory that produces a new EventMarshaller on every get, built with a
 * PropertiesMarshaller from the provider and then passed through member injection.
 */
package no.dravanor.loyaltyapp.components.dmp.tracker.event.model;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import no.dravanor.loyaltyapp.components.dmp.tracker.storage.PropertiesMarshaller;

public final class EventMarshallerFactory implements Factory<EventMarshaller> {
    private final MembersInjector<EventMarshaller> membersInjector;
    private final javax.inject.Provider<PropertiesMarshaller> propertiesMarshallerProvider;

    public EventMarshallerFactory(MembersInjector<EventMarshaller> membersInjector, javax.inject.Provider<PropertiesMarshaller> propertiesMarshallerProvider) {
        this.membersInjector = membersInjector;
        this.propertiesMarshallerProvider = propertiesMarshallerProvider;
    }

    @Override
    public EventMarshaller get() {
        MembersInjector<EventMarshaller> injector = this.membersInjector;
        // The constructor already registers every column reader, so the marshaller can read rows
        // before injection has run.
        EventMarshaller marshaller = new EventMarshaller(this.propertiesMarshallerProvider.get());
        MembersInjectors.injectMembers(injector, marshaller);
        return marshaller;
    }

    /**
     * Static creation method that wraps the given injector and provider in a new factory.
     */
    public static Factory<EventMarshaller> create(MembersInjector<EventMarshaller> membersInjector, javax.inject.Provider<PropertiesMarshaller> propertiesMarshallerProvider) {
        return new EventMarshallerFactory(membersInjector, propertiesMarshallerProvider);
    }
}
