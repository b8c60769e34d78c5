package no.dravanor.loyaltyapp.components.dmp.tracker.event.model;

import g.b.b;

import i.a.a;

public final class EventDaoFactory implements b<EventDao> {
    private final a<DbHelper> dbHelperProvider;
    private final a<EventMarshaller> marshallerProvider;

    @Override
    public EventDao get() {
        return new EventDao(this.dbHelperProvider.get(), this.marshallerProvider.get());
    }

    public EventDaoFactory(a<DbHelper> dbHelperProvider, a<EventMarshaller> marshallerProvider) {
        this.dbHelperProvider = dbHelperProvider;
        this.marshallerProvider = marshallerProvider;
    }

    public static b<EventDao> create(a<DbHelper> dbHelperProvider, a<EventMarshaller> marshallerProvider) {
        return new EventDaoFactory(dbHelperProvider, marshallerProvider);
    }
}
