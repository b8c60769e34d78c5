/*
 * Builds the v3 loyalty club base URL, then collapses any "//" not preceded by a colon. A base
 * ending in "/" gives "...//v3/..." and becomes a single slash, while the "//" after the scheme's
 * colon is kept.
 */
package no.dravanor.loyaltyapp.components.identity.api;

public class LoyaltyClubV3Url {

    private final String baseUrl;
    private final String clubId;

    public LoyaltyClubV3Url(String baseUrl, String clubId) {
        this.baseUrl = baseUrl;
        this.clubId = clubId;
    }

    public String url() {
        return String.format("%s/v3/loyalty_clubs/%s/", baseUrl, clubId).replaceAll("([^:])//", "$1/");
    }

}
