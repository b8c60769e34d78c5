package app.analytics;

/**
 * Tracker of the universal links. Implemented by the application.
 */
public interface Analytics3 {

    void trackLinkOpened(String link);

    void flush();
}
