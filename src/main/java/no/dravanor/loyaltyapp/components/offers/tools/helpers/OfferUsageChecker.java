/*
 * Re-exports the inherited usage and expiration texts under shorter names for the carbon screen,
 * and both methods just forward the offer and context.
 */
package no.dravanor.loyaltyapp.components.offers.tools.helpers;

import android.content.Context;

import no.dravanor.loyaltyapp.components.offers.api.rro.OfferRRO;

/** The carbon screen's name for the usage texts of {@link no.dravanor.loyaltyapp.components.offers.tools.extensions.OfferUsageChecker}. */
public final class OfferUsageChecker extends no.dravanor.loyaltyapp.components.offers.tools.extensions.OfferUsageChecker {

    /**
     * The constructor is private, so the class is used only through its static methods.
     */
    private OfferUsageChecker() {
    }

    public static String usageText(OfferRRO offer, Context context) {
        return getUsageText(offer, context);
    }

    public static String expirationText(OfferRRO offer, Context context) {
        return getExpirationText(offer, context);
    }
}
