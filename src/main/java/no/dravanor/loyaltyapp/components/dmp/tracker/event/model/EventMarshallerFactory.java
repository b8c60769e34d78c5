package no.dravanor.loyaltyapp.components.dmp.tracker.event.model;

import g.a;
import g.b.b;
import g.b.c_2;

import no.dravanor.loyaltyapp.components.dmp.tracker.storage.PropertiesMarshaller;

public final class EventMarshallerFactory implements b<EventMarshaller> {
    private final a<EventMarshaller> membersInjector;
    private final i.a.a<PropertiesMarshaller> propertiesMarshallerProvider;

    public EventMarshallerFactory(a<EventMarshaller> membersInjector, i.a.a<PropertiesMarshaller> propertiesMarshallerProvider) {
        this.membersInjector = membersInjector;
        this.propertiesMarshallerProvider = propertiesMarshallerProvider;
    }

    @Override
    public EventMarshaller get() {
        a<EventMarshaller> injector = this.membersInjector;
        EventMarshaller marshaller = new EventMarshaller(this.propertiesMarshallerProvider.get());
        c_2.a(injector, marshaller);
        return marshaller;
    }

    public static b<EventMarshaller> create(a<EventMarshaller> membersInjector, i.a.a<PropertiesMarshaller> propertiesMarshallerProvider) {
        return new EventMarshallerFactory(membersInjector, propertiesMarshallerProvider);
    }
}
