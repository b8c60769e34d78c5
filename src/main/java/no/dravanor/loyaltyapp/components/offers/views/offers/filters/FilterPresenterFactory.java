/*
 * Builds FilterPresenter instances for dependency injection: each get() asks both providers for
 * their current objects and passes them to the constructor, the filters manager first and the
 * analytics tracker second.
 */
package no.dravanor.loyaltyapp.components.offers.views.offers.filters;

import dagger.internal.Factory;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.offers.tools.OfferAnalyticsTracker;

public final class FilterPresenterFactory implements Factory<FilterPresenter> {
    private final Provider<FiltersManager> filtersManagerProvider;
    private final Provider<OfferAnalyticsTracker> analyticsManagerProvider;

    public FilterPresenterFactory(Provider<FiltersManager> filtersManagerProvider, Provider<OfferAnalyticsTracker> analyticsManagerProvider) {
        this.filtersManagerProvider = filtersManagerProvider;
        this.analyticsManagerProvider = analyticsManagerProvider;
    }

    public static Factory<FilterPresenter> create(Provider<FiltersManager> filtersManagerProvider, Provider<OfferAnalyticsTracker> analyticsManagerProvider) {
        return new FilterPresenterFactory(filtersManagerProvider, analyticsManagerProvider);
    }

    @Override
    public FilterPresenter get() {
        // A new presenter on every call; whether its FiltersManager is shared with other screens
        // depends on the scope behind filtersManagerProvider.
        return new FilterPresenter(filtersManagerProvider.get(), analyticsManagerProvider.get());
    }
}
