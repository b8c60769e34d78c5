/*
 * Supplies OfferCardFactory objects for injection, and one shared factory instance serves every
 * request.
 */
package no.dravanor.loyaltyapp.components.offers.tools.helpers;

import dagger.internal.Factory;

import no.dravanor.loyaltyapp.components.offers.tools.display.OfferCardFactory;

/** Provides the resolver of the offers' display texts. */
public final class OfferHelperFactory implements Factory<OfferCardFactory> {
    private static final OfferHelperFactory INSTANCE = new OfferHelperFactory();

    public static Factory<OfferCardFactory> create() {
        return INSTANCE;
    }

    @Override
    public OfferCardFactory get() {
        // This builds a new object on each call, so callers share nothing through it.
        return new OfferCardFactory();
    }
}
