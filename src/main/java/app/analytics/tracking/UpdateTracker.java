/*
 * Reports update-prompt analytics events through an injected Tracker. Each track method sends one
 * fixed key under the vcs: prefix with no properties, and flush is passed straight to the same
 * tracker.
 */
package app.analytics.tracking;

import app.analytics.api.UpdateTrackerApi;

import no.dravanor.loyaltyapp.components.dmp.tracker.Tracker;

public final class UpdateTracker implements UpdateTrackerApi {
    private final Tracker tracker;

    public UpdateTracker(Tracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void trackOpen() {
        tracker.trackEventWithoutProperties("vcs:open");
    }

    @Override
    public void trackOptionalUpdatePostponed() {
        tracker.trackEventWithoutProperties("vcs:optional_update_postponed");
    }

    @Override
    public void flush() {
        // Nothing is buffered here; flushing is left entirely to the tracker given to the
        // constructor.
        tracker.flush();
    }

    @Override
    public void trackForcedUpdateClicked() {
        tracker.trackEventWithoutProperties("vcs:forced_update_clicked");
    }

    @Override
    public void trackForcedUpdateDeclined() {
        tracker.trackEventWithoutProperties("vcs:forced_update_declined");
    }

    @Override
    public void trackOptionalUpdateClicked() {
        tracker.trackEventWithoutProperties("vcs:optional_update_clicked");
    }
}
