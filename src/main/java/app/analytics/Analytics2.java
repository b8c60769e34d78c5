package app.analytics;

/**
 * Tracker of the parking screens (LoyaltyConfig.getAnalytics()). Implemented by the application.
 */
public interface Analytics2 {

    void trackBenefitsViewed();

    /** The parking screen (the member's cars) was opened. */
    void trackParkingScreen();

    void trackParkingInfoOpened();

    /** The edit screen of the car with this licence plate was opened. */
    void trackLicensePlate(String licensePlate);

    void trackBenefitDetailsOpened(int benefitId);
}
