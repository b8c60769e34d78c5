/*
 * Authenticates scraper requests by appending the API key to each outgoing URL as an "api_key"
 * query parameter, with no headers involved.
 */
package no.dravanor.loyaltyapp.components.articles.api.scraper;

import java.io.IOException;
import java.util.Collections;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;

import no.dravanor.loyaltyapp.components.articles.api.HeaderInterceptor;

public class ScraperAuthInterceptor implements HeaderInterceptor {


    private final String apiKey;

    public ScraperAuthInterceptor(String apiKey) {
        this.apiKey = apiKey;
    }

    @Override
    public Map<String, String> getHeaders(){
        // Empty because the key travels in the query string, not in a header.
        return Collections.emptyMap();
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request original = chain.request();

        Request.Builder originalWithApiKey = original.newBuilder();
        HttpUrl.Builder urlBuilder = original.url().newBuilder();
        // addQueryParameter encodes the key and keeps any query parameters already on the URL.
        urlBuilder.addQueryParameter("api_key", apiKey);

        originalWithApiKey.url(urlBuilder.build());


        return chain.proceed(originalWithApiKey.build()); // forward
    }
}
