package no.dravanor.loyaltyapp.components.offers.tools.display;

import java.util.Map;

import no.dravanor.loyaltyapp.components.offers.api.rro.OfferRRO;
import no.dravanor.loyaltyapp.components.offers.api.rro.OfferSchemaItemRRO;
import no.dravanor.loyaltyapp.components.offers.api.rro.OfferSchemaRRO;

/**
 * Resolves the texts an offer shows from its display schemas: an "inline" item is the text itself, a
 * "reference" item names the offer's field holding the text, an "empty" item shows nothing.
 */
public class OfferCardFactory {

    /** The texts of the offer's details screen. */
    public OfferDisplayData resolve(OfferRRO offer) {
        return resolve(offer, offer.getDisplay().getSchemas().getDetails());
    }

    /** The texts of the offer's card in the list. */
    public OfferDisplayData resolveCard(OfferRRO offer) {
        return resolve(offer, offer.getDisplay().getSchemas().getList());
    }

    private OfferDisplayData resolve(OfferRRO offer, OfferSchemaRRO schema) {
        Map<String, Object> source = offer.getRawSource();
        return new OfferDisplayData(text(schema.getCaption(), source), text(schema.getHeader(), source), text(schema.getBody(), source));
    }

    private static String text(OfferSchemaItemRRO item, Map<String, Object> source) {
        if (item == null || item.getType() == null || item.getValue() == null) {
            return null;
        }
        switch (item.getType()) {
            case INLINE:
                return item.getValue();
            case REFERENCE:
                Object value = source.get(item.getValue());
                return value == null ? null : value.toString();
            default:
                return null;
        }
    }
}
