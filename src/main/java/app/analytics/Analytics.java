package app.analytics;

/**
 * Tracker of the articles and parking screens. Implemented by the application.
 */
public interface Analytics {

    void trackCategoriesRequested();

    void trackCategoryClicked(String categoryId);

    void trackArticleSelected(String articleId, String categoryId);

    void trackParkingScreen();

    void trackParkingInfoOpened();

    void trackLicensePlate(String licensePlate);
}
