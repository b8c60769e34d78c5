package app.analytics;

/**
 * The application's tracker, handed out by its configuration.
 */
public interface AnalyticsTracker2 extends AnalyticsTracker {
}
