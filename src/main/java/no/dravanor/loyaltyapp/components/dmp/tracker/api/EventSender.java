/*
 * Forwards an event bulk to the injected Retrofit service and returns its observable unchanged.
 * With Retrofit's RxJava adapter, the request runs only when that observable is subscribed.
 */
package no.dravanor.loyaltyapp.components.dmp.tracker.api;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Response;

public final class EventSender {
    private final DmpService api;

    public EventSender(DmpService api) {
        Intrinsics.checkNotNullParameter(api, "api");
        this.api = api;
    }

    public final rx.Observable<Response<Void>> sendEvents(EventBulk eventBulk) {
        Intrinsics.checkNotNullParameter(eventBulk, "bulk");
        return this.api.postEvents(eventBulk);
    }
}
