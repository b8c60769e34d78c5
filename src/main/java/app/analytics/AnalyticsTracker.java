/*
 * Declares the events that the member screens (login, profile, consents, session) and the offers
 * screens report to the application's tracker. The parameterless calls each mark one screen, step
 * or outcome. The offer calls carry the offer id, often the id of the list it appeared in, its
 * tags and shops, and a source string. No method has a default, so an implementation must supply
 * every one of them.
 */
package app.analytics;

import java.util.List;

/**
 * Tracker of the member (login, registration, profile, consents) and offers screens.
 * Implemented by the application, which forwards the events to its tracker.
 */
public interface AnalyticsTracker {

    void track();

    void trackScreen();

    void trackScreenView();

    void trackScreenShown();

    /** The offers screen is shown. */
    void trackOffersScreenShown();

    void trackNavigation();

    void trackNavigateNext();

    void trackLoginOpened();

    void trackLoginStarted();

    void trackMemberFound();

    void trackMemberNotFound();

    void trackProfileLoaded();

    void trackProfileViewed();

    void trackProfileSaved();

    void trackDatePickerOpened();

    void trackTermsLoaded();

    void trackValidationFailed();

    void trackConflict();

    void trackUpdateSuccess();

    void trackUpdateError();

    void trackLogout();

    /**
     * Unlike the list, click, impression and detail calls below, this offer call carries no list
     * id.
     */
    void trackOfferView(String offerId, List<String> tags, List<String> shops, String source);

    void trackOfferListView(String offerId, String listId, List<String> tags, List<String> shops, String source);

    void trackOfferClick(String offerId, String listId, List<String> tags, List<String> shops, String source);

    void trackOfferImpression(String offerId, String listId, List<String> tags, List<String> shops, String source);

    void trackOfferDetailView(String offerId, String listId, List<String> tags, List<String> shops, String source);

    /**
     * Like, unlike and share carry only the offer id and source, without a list, tags or shops.
     */
    void trackOfferLike(String offerId, String source);

    void trackOfferUnlike(String offerId, String source);

    void trackOfferShare(String offerId, String source);

    /**
     * Carries the chosen tag and shop filters, with no offer attached.
     */
    void trackFiltersApplied(List<String> tags, List<String> shops);

    void trackSessionEnd();

    void trackSessionReset();

    void trackAppPause();

    void flush();
}
