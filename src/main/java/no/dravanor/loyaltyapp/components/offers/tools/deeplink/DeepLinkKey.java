package no.dravanor.loyaltyapp.components.offers.tools.deeplink;

/** The query parameters an offers link can carry. */
public enum DeepLinkKey {
    Shop("shop"),
    Tag("tag"),
    OfferId("offer_id"),
    CollectionId("collection_id");

    private final String parameter;

    DeepLinkKey(String parameter) {
        this.parameter = parameter;
    }

    public String getParameter() {
        return parameter;
    }
}
