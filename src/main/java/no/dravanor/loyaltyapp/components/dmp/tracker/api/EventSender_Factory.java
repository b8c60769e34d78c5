package no.dravanor.loyaltyapp.components.dmp.tracker.api;

public final class EventSender_Factory implements g.b.b<EventSender> {
    private final i.a.a<DmpService> apiProvider;

    public EventSender_Factory(i.a.a<DmpService> apiProvider) {
        this.apiProvider = apiProvider;
    }

    public static g.b.b<EventSender> create(i.a.a<DmpService> apiProvider) {
        return new EventSender_Factory(apiProvider);
    }

    @Override
    public EventSender get() {
        return new EventSender(this.apiProvider.get());
    }
}
