/*
 * Dagger factory that builds a new EventSender from the service provider on every get(). The
 * component wraps it in DoubleCheck, and that wrapper is what turns it into a single shared
 * instance.
 */
package no.dravanor.loyaltyapp.components.dmp.tracker.api;

public final class EventSender_Factory implements dagger.internal.Factory<EventSender> {
    private final javax.inject.Provider<DmpService> apiProvider;

    public EventSender_Factory(javax.inject.Provider<DmpService> apiProvider) {
        this.apiProvider = apiProvider;
    }

    public static dagger.internal.Factory<EventSender> create(javax.inject.Provider<DmpService> apiProvider) {
        return new EventSender_Factory(apiProvider);
    }

    @Override
    public EventSender get() {
        return new EventSender(this.apiProvider.get());
    }
}
