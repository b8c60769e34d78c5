/*
 * Builds link data from the query parameter of each DeepLinkKey, keeping only non-empty values.
 */
package no.dravanor.loyaltyapp.components.offers.tools.deeplink;

import android.net.Uri;

import java.util.EnumMap;
import java.util.Map;

/** Reads the offers link's query parameters (shop, tag, offer_id, collection_id). */
public final class DeepLinkParser {

    private DeepLinkParser() {
    }

    public static DeepLinkData parse(Uri uri) {
        Map<DeepLinkKey, String> values = new EnumMap<>(DeepLinkKey.class);
        // Opaque URIs cannot be queried for parameters, so they give empty data.
        if (uri.isHierarchical()) {
            for (DeepLinkKey key : DeepLinkKey.values()) {
                String value = uri.getQueryParameter(key.getParameter());
                // Missing and empty parameters are both skipped, so getValue returns null for
                // them.
                if (value != null && !value.isEmpty()) {
                    values.put(key, value);
                }
            }
        }
        return new DeepLinkData(values);
    }
}
