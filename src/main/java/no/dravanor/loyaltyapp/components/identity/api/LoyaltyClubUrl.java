/*
 * Builds the loyalty club base URL, then collapses any "//" not preceded by a colon. A base ending
 * in "/" would give "...//loyalty_clubs/..." and becomes a single slash, while the "//" after
 * "https:" is kept.
 */
package no.dravanor.loyaltyapp.components.identity.api;

public class LoyaltyClubUrl {

    private final String baseUrl;
    private final String clubId;

    public LoyaltyClubUrl(String baseUrl, String clubId) {
        this.baseUrl = baseUrl;
        this.clubId = clubId;
    }

    public String url() {
        return String.format("%s/loyalty_clubs/%s/", baseUrl, clubId).replaceAll("([^:])//", "$1/");
    }

}
