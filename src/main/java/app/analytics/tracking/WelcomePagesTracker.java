/*
 * Sends welcome-page open and close analytics events through an injected Tracker. The close event
 * records the page that was showing as an integer property.
 */
package app.analytics.tracking;

import kotlin.jvm.internal.Intrinsics;

import app.analytics.api.WelcomePagesTrackerApi;

import no.dravanor.loyaltyapp.components.dmp.tracker.EventProperties;
import no.dravanor.loyaltyapp.components.dmp.tracker.Tracker;

public final class WelcomePagesTracker implements WelcomePagesTrackerApi {
    private final Tracker tracker;

    public WelcomePagesTracker(Tracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void trackWelcomePagesOpen() {
        tracker.trackEventWithoutProperties("welcome_pages:open");
    }

    @Override
    public void flush() {
        tracker.flush();
    }

    @Override
    public void trackWelcomePagesClose(Integer page) {
        Tracker tracker = this.tracker;
        EventProperties properties = new EventProperties();
        // Kotlin's checkNotNull throws on a null page, so no close event is tracked in that case.
        // Past this point the Integer unboxes safely for putInt.
        Intrinsics.checkNotNull(page);
        properties.putInt("page", page);
        tracker.trackEvent("welcome_pages:close", properties);
    }
}
