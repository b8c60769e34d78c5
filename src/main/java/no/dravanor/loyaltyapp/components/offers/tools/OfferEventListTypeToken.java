/*
 * Captures the generic type List of OfferEventRRO, so Gson can restore stored event lists with the
 * right element type.
 */
package no.dravanor.loyaltyapp.components.offers.tools;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import no.dravanor.loyaltyapp.components.offers.api.rro.OfferEventRRO;

public final class OfferEventListTypeToken extends TypeToken<List<? extends OfferEventRRO>> {
    OfferEventListTypeToken() {
    }
}
