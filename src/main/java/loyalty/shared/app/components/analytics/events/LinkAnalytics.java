/*
 * Forwards each opened link to the DMP tracker as a universal_link:open event with the link in a
 * link property, and passes flush straight through to the tracker.
 */
package loyalty.shared.app.components.analytics.events;

import app.analytics.Analytics3;

import no.dravanor.loyaltyapp.components.dmp.tracker.EventProperties;
import no.dravanor.loyaltyapp.components.dmp.tracker.Tracker;

/** The universal links' tracker (app.deeplink.Config.getAnalytics()): each opened link to the DMP tracker. */
public final class LinkAnalytics implements Analytics3 {
    private final Tracker tracker;

    public LinkAnalytics(Tracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void trackLinkOpened(String link) {
        // A new properties object is made per event, so calls share no property state.
        EventProperties properties = new EventProperties();
        properties.putString("link", link);
        tracker.trackEvent("universal_link:open", properties);
    }

    @Override
    public void flush() {
        tracker.flush();
    }
}
