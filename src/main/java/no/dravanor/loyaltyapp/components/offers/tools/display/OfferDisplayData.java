package no.dravanor.loyaltyapp.components.offers.tools.display;

/** The texts an offer shows (caption, header, body), resolved from its display schema. */
public final class OfferDisplayData {
    private final String caption;
    private final String header;
    private final String body;

    public OfferDisplayData(String caption, String header, String body) {
        this.caption = caption;
        this.header = header;
        this.body = body;
    }

    public String getCaption() {
        return caption;
    }

    public String getHeader() {
        return header;
    }

    public String getBody() {
        return body;
    }
}
