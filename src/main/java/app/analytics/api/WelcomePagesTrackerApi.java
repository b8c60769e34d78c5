package app.analytics.api;

/**
 * Tracker of the welcome pages. Implemented by {@link app.analytics.tracking.WelcomePagesTracker}.
 */
public interface WelcomePagesTrackerApi {

    void trackWelcomePagesOpen();

    void trackWelcomePagesClose(Integer page);

    void flush();

    default void trackWelcomeShown() {
        trackWelcomePagesOpen();
    }

    default void trackPagesViewed(Integer page) {
        trackWelcomePagesClose(page);
    }
}
