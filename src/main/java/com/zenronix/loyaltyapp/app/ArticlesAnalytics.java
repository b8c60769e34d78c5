/*
 * Turns the articles and parking screens' calls into DMP tracker events. Article events use
 * literal keys and parking events use the CarsEvent keys. Ids and the plate go in as string
 * properties.
 */
package com.zenronix.loyaltyapp.app;

import app.analytics.Analytics;
import app.analytics.events.CarsEvent;

import no.dravanor.loyaltyapp.components.dmp.tracker.EventProperties;
import no.dravanor.loyaltyapp.components.dmp.tracker.Tracker;

/** The articles screens' tracker (ArticleApiConfig's analytics): "articles:..." events of the DMP tracker. */
public final class ArticlesAnalytics implements Analytics {
    private final Tracker tracker;

    public ArticlesAnalytics(Tracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void trackCategoriesRequested() {
        tracker.trackEventWithoutProperties("articles:open");
    }

    @Override
    public void trackCategoryClicked(String categoryId) {
        EventProperties properties = new EventProperties();
        properties.putString("category_id", categoryId);
        tracker.trackEvent("articles:category_open", properties);
    }

    @Override
    public void trackArticleSelected(String articleId, String categoryId) {
        EventProperties properties = new EventProperties();
        properties.putString("article_id", articleId);
        properties.putString("category_id", categoryId);
        // Both ids are put even when null.
        tracker.trackEvent("articles:article_open", properties);
    }

    @Override
    public void trackParkingScreen() {
        // The parking calls live in the same interface and go through the same tracker, under
        // CarsEvent keys.
        tracker.trackEventWithoutProperties(CarsEvent.Open.getKey());
    }

    @Override
    public void trackParkingInfoOpened() {
        tracker.trackEventWithoutProperties(CarsEvent.InformationOpen.getKey());
    }

    @Override
    public void trackLicensePlate(String licensePlate) {
        EventProperties properties = new EventProperties();
        properties.putString("license_plate", licensePlate);
        // Sends the plate with the CarEditOpen event; a null plate is passed to putString as is.
        tracker.trackEvent(CarsEvent.CarEditOpen.getKey(), properties);
    }
}
