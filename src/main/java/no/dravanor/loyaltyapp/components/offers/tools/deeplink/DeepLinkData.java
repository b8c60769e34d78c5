package no.dravanor.loyaltyapp.components.offers.tools.deeplink;

import java.util.EnumMap;
import java.util.Map;

/** What an offers link asks for: a shop or tag filter, an offer or a collection to open. */
public final class DeepLinkData {

    private final Map<DeepLinkKey, String> values;

    public DeepLinkData(Map<DeepLinkKey, String> values) {
        this.values = new EnumMap<>(DeepLinkKey.class);
        this.values.putAll(values);
    }

    public String getValue(DeepLinkKey key) {
        return values.get(key);
    }

    @Override
    public String toString() {
        return "DeepLinkData" + values;
    }
}
