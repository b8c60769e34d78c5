/*
 * Maps every screen call of the two tracker interfaces onto an event of the DMP Tracker it is
 * given. Login, profile, registration and consent calls send a LoginEvent key with no properties.
 * Offer calls send an OfferEvent key with a property set built by one helper. A few events use
 * literal keys, and the session and pause calls only flush or reset the tracker.
 */
package com.zenronix.loyaltyapp.app;

import java.util.List;

import app.analytics.events.LoginEvent;
import app.analytics.events.OfferEvent;

import no.dravanor.loyaltyapp.components.dmp.tracker.EventProperties;
import no.dravanor.loyaltyapp.components.dmp.tracker.Tracker;

/**
 * The app's tracker: turns the screens' calls into the DMP tracker's events (the keys of LoginEvent and OfferEvent),
 * which the tracker stores and sends to the club's API.
 */
public final class AppAnalytics implements AnalyticsTracker, app.analytics.AnalyticsTracker2 {
    private final Tracker tracker;

    public AppAnalytics(Tracker tracker) {
        this.tracker = tracker;
    }

    private void track(LoginEvent event) {
        // Key only: no properties are attached to any LoginEvent.
        tracker.trackEventWithoutProperties(event.getKey());
    }

    /**
     * Shared by the offer calls: offer_id is always put, and each other property only when it is
     * not null. For example, trackOfferLike("42", "feed") sends the Like key with offer_id 42 and
     * source feed, and no list_id, tags or shops.
     */
    private void track(OfferEvent event, String offerId, String listId, List<String> tags, List<String> shops, String source) {
        EventProperties properties = new EventProperties();
        properties.putString("offer_id", offerId);
        if (listId != null) properties.putString("list_id", listId);
        if (tags != null) properties.putObject("tags", tags);
        if (shops != null) properties.putObject("shops", shops);
        if (source != null) properties.putString("source", source);
        tracker.trackEvent(event.getKey(), properties);
    }

    /**
     * Literal key, not taken from a LoginEvent or OfferEvent.
     */
    @Override public void trackAppOpen() { tracker.trackEventWithoutProperties("app:open"); }

    // registration: the new member's profile loaded
    @Override public void track() { track(LoginEvent.RegistrationSuccess); }
    // the login screen attached
    @Override public void trackScreen() { track(LoginEvent.LoginOpen); }
    /**
     * Sends the same TermsOpen event as trackTermsLoaded.
     */
    @Override public void trackScreenView() { track(LoginEvent.TermsOpen); }
    // consents screen shown
    @Override public void trackScreenShown() { track(LoginEvent.ConsentsScreenOpen); }
    // "skip": goes on as a guest
    @Override public void trackNavigation() { track(LoginEvent.LoginSkipped); }
    /**
     * Sends LoginSuccessGuest, a different event from trackNavigation's LoginSkipped.
     */
    @Override public void trackNavigateNext() { track(LoginEvent.LoginSuccessGuest); }
    /**
     * Same LoginOpen event as trackScreen, so both calls are counted alike.
     */
    @Override public void trackLoginOpened() { track(LoginEvent.LoginOpen); }
    // the log-in was refused (the presenter shows "invalid credentials")
    @Override public void trackLoginStarted() { track(LoginEvent.LoginFailed); }
    @Override public void trackMemberFound() { track(LoginEvent.LoginUserExists); }
    @Override public void trackMemberNotFound() { track(LoginEvent.LoginUserMissing); }
    // the member's profile loaded after log-in
    @Override public void trackProfileLoaded() { track(LoginEvent.LoginSuccess); }
    @Override public void trackProfileViewed() { track(LoginEvent.ProfileOpen); }
    @Override public void trackProfileSaved() { track(LoginEvent.ProfileUpdated); }
    // the profile's interests picker
    @Override public void trackDatePickerOpened() { track(LoginEvent.InterestsOpen); }
    @Override public void trackTermsLoaded() { track(LoginEvent.TermsOpen); }
    @Override public void trackValidationFailed() { track(LoginEvent.RegistrationInvalidForm); }
    @Override public void trackConflict() { track(LoginEvent.RegistrationFailed); }
    // consents saved / not saved
    @Override public void trackUpdateSuccess() { track(LoginEvent.ConsentsSuccess); }
    @Override public void trackUpdateError() { track(LoginEvent.ConsentsFailure); }
    @Override public void trackLogout() { track(LoginEvent.ProfileLogout); }

    /**
     * Literal key with no properties, unlike the other offer calls.
     */
    @Override public void trackOffersScreenShown() { tracker.trackEventWithoutProperties("offers:open"); }

    @Override public void trackOfferView(String offerId, List<String> tags, List<String> shops, String source) {
        // No list id: a single offer view is sent without list_id.
        track(OfferEvent.Open, offerId, null, tags, shops, source);
    }

    @Override public void trackOfferListView(String offerId, String listId, List<String> tags, List<String> shops, String source) {
        track(OfferEvent.CollectionView, offerId, listId, tags, shops, source);
    }

    @Override public void trackOfferClick(String offerId, String listId, List<String> tags, List<String> shops, String source) {
        track(OfferEvent.Click, offerId, listId, tags, shops, source);
    }

    @Override public void trackOfferImpression(String offerId, String listId, List<String> tags, List<String> shops, String source) {
        // Sends the same CollectionView event as trackOfferListView, so impressions and list views
        // are not told apart in the data.
        track(OfferEvent.CollectionView, offerId, listId, tags, shops, source);
    }

    @Override public void trackOfferDetailView(String offerId, String listId, List<String> tags, List<String> shops, String source) {
        // Same Open event as trackOfferView, but with the list id when one is given.
        track(OfferEvent.Open, offerId, listId, tags, shops, source);
    }

    @Override public void trackOfferLike(String offerId, String source) {
        // Tags, shops and list id are not passed here, so only offer_id and a non-null source are
        // sent.
        track(OfferEvent.Like, offerId, null, null, null, source);
    }

    @Override public void trackOfferUnlike(String offerId, String source) {
        track(OfferEvent.Dislike, offerId, null, null, null, source);
    }

    @Override public void trackOfferShare(String offerId, String source) {
        track(OfferEvent.Shared, offerId, null, null, null, source);
    }

    @Override public void trackFiltersApplied(List<String> tags, List<String> shops) {
        EventProperties properties = new EventProperties();
        // Both lists are put even when null, unlike in the shared helper.
        properties.putObject("tags", tags);
        properties.putObject("shops", shops);
        tracker.trackEvent(OfferEvent.FiltersSelected.getKey(), properties);
    }

    // the session's events are sent when it ends or the app pauses; a reset forgets the member
    @Override public void trackSessionEnd() { tracker.flush(); }
    /**
     * Calls the tracker's reset rather than flush.
     */
    @Override public void trackSessionReset() { tracker.reset(); }
    @Override public void trackAppPause() { tracker.flush(); }
    /**
     * The three flush entry points have the same effect, so calling more than one in a row flushes
     * more than once.
     */
    @Override public void flush() { tracker.flush(); }
}
