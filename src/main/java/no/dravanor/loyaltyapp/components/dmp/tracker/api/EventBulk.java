/*
 * Holds the events for one upload, which Gson serializes under the "bulk" key. Each event is
 * stored as the result of its withoutId() call.
 */
package no.dravanor.loyaltyapp.components.dmp.tracker.api;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import no.dravanor.loyaltyapp.components.dmp.tracker.event.model.Event;

public final class EventBulk {
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("bulk")
    private List<Event> events;

    public EventBulk(List<Event> list) {
        Intrinsics.checkNotNullParameter(list, "events");
        // The new list is presized to the input and filled in order, so the bulk keeps the
        // caller's order without holding the caller's list. An empty input gives an empty bulk.
        ArrayList arrayList = new ArrayList(list.size());
        Iterator<Event> it = list.iterator();
        while (it.hasNext()) {
            arrayList.add(it.next().withoutId());
        }
        this.events = arrayList;
    }
}
