/*
 * Attaches the loyalty API key to requests. getHeaders gives the single X-Api-Key header, and
 * intercept copies every header from getHeaders onto the outgoing request before it proceeds. As a
 * result, the map other code reads and the headers actually sent stay the same.
 */
package no.dravanor.loyaltyapp.components.articles.api.scrapper_loyalty;

import java.io.IOException;
import java.util.Collections;
import java.util.Map;

import no.dravanor.loyaltyapp.components.articles.api.HeaderInterceptor;

import okhttp3.Request;
import okhttp3.Response;

/** Adds the loyalty API's key header (no member session: the news feed is public). */
public class ScraperLoyaltyAuthInterceptor implements HeaderInterceptor {

    private final String apiKey;

    public ScraperLoyaltyAuthInterceptor(String apiKey) {
        this.apiKey = apiKey;
    }

    @Override
    public Map<String, String> getHeaders() {
        return Collections.singletonMap("X-Api-Key", apiKey);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder request = chain.request().newBuilder();
        for (Map.Entry<String, String> header : getHeaders().entrySet()) {
            // Request.Builder.header replaces any value already set under that name instead of
            // adding a second one.
            request.header(header.getKey(), header.getValue());
        }
        return chain.proceed(request.build());
    }
}
