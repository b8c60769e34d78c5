/*
 * Declares the version-check screen's events. Each default method forwards to one abstract method
 * under a second name, so an implementation supplies six methods and both names report the same
 * event.
 */
package app.analytics.api;

/**
 * Tracker of the version check (vcs) screen. Implemented by {@link app.analytics.tracking.UpdateTracker}.
 */
public interface UpdateTrackerApi {

    void trackOpen();

    void trackOptionalUpdateClicked();

    void trackOptionalUpdatePostponed();

    void trackForcedUpdateClicked();

    void trackForcedUpdateDeclined();

    void flush();

    default void trackUpdateCheck() {
        trackOpen();
    }

    /**
     * An accepted update counts as clicked, and a cancelled one counts as postponed or declined.
     */
    default void trackOptionalUpdateAccepted() {
        trackOptionalUpdateClicked();
    }

    default void trackOptionalUpdateCancelled() {
        trackOptionalUpdatePostponed();
    }

    default void trackForcedUpdateAccepted() {
        trackForcedUpdateClicked();
    }

    default void trackForcedUpdateCancelled() {
        trackForcedUpdateDeclined();
    }
}
