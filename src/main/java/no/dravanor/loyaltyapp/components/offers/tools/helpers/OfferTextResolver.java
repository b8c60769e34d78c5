/*
 * Exposes the inherited errorMessageFor as resolve for the carbon screen and passes the activated
 * seconds and context unchanged.
 */
package no.dravanor.loyaltyapp.components.offers.tools.helpers;

import android.content.Context;

import no.dravanor.loyaltyapp.components.offers.tools.extensions.OfferMessages;

/** The carbon screen's name for {@link OfferMessages}. */
public final class OfferTextResolver extends OfferMessages {

    private OfferTextResolver() {
    }

    public static CharSequence resolve(int activatedSeconds, Context context) {
        return errorMessageFor(activatedSeconds, context);
    }
}
