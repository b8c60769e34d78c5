/*
 * Sends a webpage:open analytics event that carries the page name as a string property, and passes
 * flushing to the injected Tracker.
 */
package app.analytics.tracking;

import app.analytics.api.WebpageTrackerApi;

import no.dravanor.loyaltyapp.components.dmp.tracker.EventProperties;
import no.dravanor.loyaltyapp.components.dmp.tracker.Tracker;

public final class WebpageTracker implements WebpageTrackerApi {
    private final Tracker tracker;

    public WebpageTracker(Tracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void trackWebpageOpen(String name) {
        Tracker tracker = this.tracker;
        // A fresh properties object on each call keeps names from earlier pages out of this event.
        EventProperties properties = new EventProperties();
        properties.putString("name", name);
        tracker.trackEvent("webpage:open", properties);
    }

    @Override
    public void flush() {
        tracker.flush();
    }
}
