package app.analytics.api;

/**
 * Tracker of the web pages. Implemented by {@link app.analytics.tracking.WebpageTracker}.
 */
public interface WebpageTrackerApi {

    void trackWebpageOpen(String name);

    void flush();

    default void trackScreen(String name) {
        trackWebpageOpen(name);
    }
}
