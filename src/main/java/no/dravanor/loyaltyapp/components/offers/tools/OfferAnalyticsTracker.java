/*
 * Wraps AnalyticsTracker for the offers screens and attaches the current filter state to events:
 * the selected tags and shops, and the selected filter id as the list id. Integer offer ids are
 * turned into strings before they are passed on, and the trailing argument of every offer event is
 * passed as null. Filter values are read from FiltersManager at the moment each event is sent, so
 * each event reflects the filters active at that time.
 */
package no.dravanor.loyaltyapp.components.offers.tools;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import app.analytics.AnalyticsTracker;
import no.dravanor.loyaltyapp.components.offers.views.offers.filters.FilterType;
import no.dravanor.loyaltyapp.components.offers.views.offers.filters.FiltersManager;

public final class OfferAnalyticsTracker {
    private final AnalyticsTracker analytics;
    private final FiltersManager filtersManager;

    public OfferAnalyticsTracker(AnalyticsTracker analytics, FiltersManager filtersManager) {
        Intrinsics.checkNotNullParameter(analytics, "analytics");
        Intrinsics.checkNotNullParameter(filtersManager, "filtersManager");

        this.analytics = analytics;
        this.filtersManager = filtersManager;
    }

    public final void flushEvents() {
        // Makes the same call as trackScreenClosed.
        analytics.flush();
    }

    public final void trackOfferView(int offerId) {
        // Offer view events carry tags and shops but no list id, unlike the list view, click,
        // impression and detail events.
        analytics.trackOfferView(String.valueOf(offerId), getTags(), getShops(), null);
    }

    public final void trackFiltersApplied() {
        analytics.trackFiltersApplied(getTags(), getShops());
    }

    public final void trackSessionEnd() {
        analytics.trackSessionEnd();
    }

    public final void trackAppPause() {
        analytics.trackAppPause();
    }

    public final void trackOfferListView(int offerId) {
        analytics.trackOfferListView(String.valueOf(offerId), getListId(), getTags(), getShops(), null);
    }

    public final void trackOfferClick(int offerId) {
        analytics.trackOfferClick(String.valueOf(offerId), getListId(), getTags(), getShops(), null);
    }

    public final void trackOfferImpression(int offerId) {
        analytics.trackOfferImpression(String.valueOf(offerId), getListId(), getTags(), getShops(), null);
    }

    /**
     * Takes the id as a string, unlike the int-based methods, so no conversion happens here.
     */
    public final void trackOfferDetailView(String offerId) {
        Intrinsics.checkNotNullParameter(offerId, "offerId");

        analytics.trackOfferDetailView(offerId, getListId(), getTags(), getShops(), null);
    }

    public final void trackOfferLike(int offerId) {
        // Like, unlike and share events carry only the offer id and no filter context.
        analytics.trackOfferLike(String.valueOf(offerId), null);
    }

    public final void trackOfferUnlike(int offerId) {
        analytics.trackOfferUnlike(String.valueOf(offerId), null);
    }

    public final void trackOfferShare(int offerId) {
        analytics.trackOfferShare(String.valueOf(offerId), null);
    }

    public final void trackSessionReset() {
        analytics.trackSessionReset();
    }

    /** The offers list is shown. */
    public final void trackOffersScreenShown() {
        analytics.trackOffersScreenShown();
    }

    /** The list switched to the member's liked offers. */
    public final void trackFavouritesShown() {
        analytics.trackFiltersApplied(getTags(), getShops());
    }

    /** The list switched back from the liked offers to all offers. */
    public final void trackAllOffersShown() {
        analytics.trackFiltersApplied(getTags(), getShops());
    }

    /** The offers screen is left: the events gathered are sent. */
    public final void trackScreenClosed() {
        analytics.flush();
    }

    /**
     * A null result from FiltersManager becomes an empty list, so the analytics calls never
     * receive null for tags. getShops does the same for shops.
     */
    private final List<String> getTags() {
        List<String> selectedTags = filtersManager.getSelectedValues(FilterType.TAGS);
        return (selectedTags == null) ? CollectionsKt.emptyList() : selectedTags;
    }

    private final List<String> getShops() {
        List<String> selectedShops = filtersManager.getSelectedValues(FilterType.SHOPS);
        return (selectedShops == null) ? CollectionsKt.emptyList() : selectedShops;
    }

    private final String getListId() {
        // The selected filter id serves as the list id, converted to text with String.valueOf.
        return String.valueOf(filtersManager.getSelectedId());
    }
}
