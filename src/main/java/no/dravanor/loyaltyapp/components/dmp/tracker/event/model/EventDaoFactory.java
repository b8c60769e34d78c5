/*
 * Dagger factory that creates a new EventDao on every get, taking a DbHelper and an
 * EventMarshaller from their providers.
 */
package no.dravanor.loyaltyapp.components.dmp.tracker.event.model;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EventDaoFactory implements Factory<EventDao> {
    private final Provider<DbHelper> dbHelperProvider;
    private final Provider<EventMarshaller> marshallerProvider;

    @Override
    public EventDao get() {
        // The EventDao constructor opens the writable database, so each get call also opens it
        // through the supplied helper.
        return new EventDao(this.dbHelperProvider.get(), this.marshallerProvider.get());
    }

    public EventDaoFactory(Provider<DbHelper> dbHelperProvider, Provider<EventMarshaller> marshallerProvider) {
        this.dbHelperProvider = dbHelperProvider;
        this.marshallerProvider = marshallerProvider;
    }

    public static Factory<EventDao> create(Provider<DbHelper> dbHelperProvider, Provider<EventMarshaller> marshallerProvider) {
        return new EventDaoFactory(dbHelperProvider, marshallerProvider);
    }
}
