/*
 * Dagger factory for OfferAnalyticsTracker. Each get call pulls one AnalyticsTracker and one
 * FiltersManager from the providers and builds a new tracker. No instance is cached here, so any
 * scoping must come from the component that uses this factory.
 */
package no.dravanor.loyaltyapp.components.offers.tools;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.analytics.AnalyticsTracker;
import no.dravanor.loyaltyapp.components.offers.views.offers.filters.FiltersManager;

public final class OfferAnalyticsTrackerFactory implements Factory<OfferAnalyticsTracker> {
    private final Provider<AnalyticsTracker> analyticsProvider;
    private final Provider<FiltersManager> filtersManagerProvider;

    public OfferAnalyticsTrackerFactory(Provider<AnalyticsTracker> analyticsProvider, Provider<FiltersManager> filtersManagerProvider) {
        this.analyticsProvider = analyticsProvider;
        this.filtersManagerProvider = filtersManagerProvider;
    }

    public static Factory<OfferAnalyticsTracker> create(Provider<AnalyticsTracker> analyticsProvider, Provider<FiltersManager> filtersManagerProvider) {
        return new OfferAnalyticsTrackerFactory(analyticsProvider, filtersManagerProvider);
    }

    @Override
    public OfferAnalyticsTracker get() {
        // The providers are resolved on every get call, not at construction.
        return new OfferAnalyticsTracker(analyticsProvider.get(), filtersManagerProvider.get());
    }
}
