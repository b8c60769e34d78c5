package no.dravanor.loyaltyapp.components.offers.views.offers.filters;

import android.content.Context;

import com.zenronix.loyaltyapp.app.R;

import no.dravanor.loyaltyapp.components.offers.tools.OfferAnalyticsTracker;

/**
 * The filter screen: shows the shop and tag categories of the {@link FiltersManager} (the options are
 * ticked on its own entities), applies them (the offers screen reloads) or clears them.
 */
public final class FilterPresenter {

    private final FiltersManager filtersManager;
    private final OfferAnalyticsTracker analyticsManager;
    private FilterCallbacks view;

    public FilterPresenter(FiltersManager filtersManager, OfferAnalyticsTracker analyticsManager) {
        this.filtersManager = filtersManager;
        this.analyticsManager = analyticsManager;
    }

    public void attachView(FilterCallbacks view, Context context) {
        this.view = view;
        view.showFilterGroups(filtersManager.getCategories());
        if (filtersManager.getCategories().isEmpty()) {
            view.showMessage(context.getString(R.string.offers_filters_empty));
        }
    }

    public void detachView() {
        view = null;
    }

    /** The member's selection is applied: the offers are loaded with it. */
    public void applyFilters() {
        analyticsManager.trackFiltersApplied();
        filtersManager.notifyFiltersChanged();
    }

    /** Every option is unselected and the offers are loaded without filters. */
    public void clearFilters() {
        filtersManager.clearSelections();
        if (view != null) {
            view.clearFilters();
        }
        filtersManager.notifyFiltersChanged();
    }
}
