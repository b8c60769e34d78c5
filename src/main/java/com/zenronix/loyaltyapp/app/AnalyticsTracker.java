package com.zenronix.loyaltyapp.app;

/** The app's own tracker: the member screens' and offers' events (app.analytics.AnalyticsTracker) and the app's start. */
public interface AnalyticsTracker extends app.analytics.AnalyticsTracker {

    /** The app was opened (the launcher started). */
    void trackAppOpen();
}
