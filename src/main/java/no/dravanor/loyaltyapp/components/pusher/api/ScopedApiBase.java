/*
 * Builds a club-scoped API root, base/v3/club/, with doubled slashes collapsed.
 */
package no.dravanor.loyaltyapp.components.pusher.api;

public class ScopedApiBase {

    private final String baseUrl;
    private final String clubSlug;

    public ScopedApiBase(String baseUrl, String clubSlug) {
        this.baseUrl = baseUrl;
        this.clubSlug = clubSlug;
    }

    public String buildUrl() {
        // Example: base "host/" and club "c" format to "host//v3/c/", and the replacement turns
        // this into "host/v3/c/"; a "//" right after ':' is kept.
        return String.format("%s/v3/%s/", baseUrl, clubSlug).replaceAll("([^:])//", "$1/");
    }

}
