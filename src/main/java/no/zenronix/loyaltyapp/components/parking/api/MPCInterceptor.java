/*
 * Stamps every request passing through OkHttp with fixed client identification headers plus
 * credential, club and locale values read from the config on each call, then sends the rebuilt
 * request on down the chain.
 */
package no.zenronix.loyaltyapp.components.parking.api;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import no.zenronix.loyaltyapp.components.parking.LoyaltyConfig;

public final class MPCInterceptor implements Interceptor {
    private final LoyaltyConfig config;

    public MPCInterceptor(LoyaltyConfig config) {
        this.config = config;
    }

    public final LoyaltyConfig getConfig() {
        return config;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        // header() replaces any same-named header already present, so these values override what
        // the caller set.
        Request.Builder requestBuilder = chain.request().newBuilder();
        requestBuilder.header("X-User-Agent", "Loyalty App Android");
        requestBuilder.header("X-Product-Name", "android");
        requestBuilder.header("X-Api-Key", config.getApiKey());
        requestBuilder.header("X-Client-Authorization", config.getClientAuthorization());
        requestBuilder.header("X-Loyalty-Club-Slug", config.getLoyaltyClubApi());
        // The locale is fetched per request, never cached here.
        requestBuilder.header("X-Locale", config.getLocaleProvider().getLanguage());
        return chain.proceed(requestBuilder.build());
    }
}
