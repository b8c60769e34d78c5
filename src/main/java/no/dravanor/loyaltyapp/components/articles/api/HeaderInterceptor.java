package no.dravanor.loyaltyapp.components.articles.api;

import java.util.Map;

import okhttp3.Interceptor;

/**
 * An OkHttp interceptor that also exposes the headers it adds.
 */
public interface HeaderInterceptor extends Interceptor {

    /**
     * Headers to be added to requests.
     */
    Map<String, String> getHeaders();
}
