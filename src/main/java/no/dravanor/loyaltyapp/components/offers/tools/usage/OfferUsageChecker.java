package no.dravanor.loyaltyapp.components.offers.tools.usage;

import no.dravanor.loyaltyapp.components.offers.api.rro.OfferRRO;
import no.dravanor.loyaltyapp.components.offers.api.rro.OfferUsageRRO;

/**
 * Rules on an offer's usage counters (max_uses / uses_left / active_until).
 */
public class OfferUsageChecker {

    protected OfferUsageChecker() {
    }

    /** The offer can be used a limited number of times. */
    public static boolean isUsageLimited(OfferRRO offer) {
        return offer.getUsage().getMax_uses() != null;
    }

    /** The offer is used by activating it (its uses are counted); an unlimited offer is just shown. */
    public static boolean requiresActivation(OfferRRO offer) {
        OfferUsageRRO usage = offer.getUsage();
        return isUsageLimited(offer) || usage.getActive_until() != null;
    }
}
