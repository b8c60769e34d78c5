/*
 * Adds an X-Language header holding the configured locale's language code to each request that
 * passes through OkHttp. When there is no locale, the request goes on unchanged. The locale is
 * read again on every request, so a change in the config applies to the next call.
 */
package no.dravanor.loyaltyapp.components.articles.api;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import java.io.IOException;
import java.util.Locale;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Interceptor;

import no.dravanor.loyaltyapp.components.articles.ArticleApiConfig;

public final class LanguageInterceptor implements Interceptor {

    private final ArticleApiConfig config;

    public LanguageInterceptor(ArticleApiConfig config) {
        this.config = config;
    }

    /**
     * Headers to be added to request by {@link LanguageInterceptor}
     */
    public final Map<String, String> getLanguageHeaders() {
        Locale locale = this.config.getLocale();
        // Example: a locale of nb_NO gives the single entry X-Language to nb; a null locale yields
        // a null map, not an empty one.
        return locale != null ? MapsKt.mapOf(TuplesKt.to("X-Language", locale.getLanguage())) : null;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Map<String, String> headers = getLanguageHeaders();
        if (headers == null) {
            return chain.proceed(chain.request());
        } else {
            Request.Builder requestBuilder = chain.request().newBuilder();

            for (Map.Entry<String, String> header : headers.entrySet()) {
                // addHeader appends, so an X-Language header already on the request stays
                // alongside this one.
                requestBuilder.addHeader(header.getKey(), header.getValue());
            }

            return chain.proceed(requestBuilder.build());
        }
    }
}
