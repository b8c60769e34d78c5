package app.analytics;

/**
 * Tracker of the parking benefits screen. Implemented by the application.
 */
public interface Analytics2 {

    void trackBenefitsViewed();
}
