/*
 * Rewrites each outgoing OkHttp request so that the configured API key header is always set. A
 * bearer token and the loyalty club header are added only when the session provider returns a
 * session. The session is read on every request, so a sign-in or sign-out applies to the next
 * call.
 */
package no.zenronix.loyaltyapp.components.parking.api.loyalty;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import no.dravanor.loyaltyapp.components.identity.session.SessionInfo;
import no.zenronix.loyaltyapp.components.parking.LoyaltyConfig;

/**
 * Adds configured API key to requests and optionally user token from session
 */
public final class AuthInterceptor implements Interceptor {

    private final LoyaltyConfig config;

    public AuthInterceptor(LoyaltyConfig config) {
        this.config = config;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request.Builder requestBuilder = chain.request().newBuilder();
        // header() replaces any value already on the request instead of adding a second one.
        requestBuilder.header("X-Api-Key", config.getApiKey());
        SessionInfo sessionInfo = config.getSessionProvider().getSession();
        if (sessionInfo != null) {
            requestBuilder.header("Authorization", "Bearer " + sessionInfo.getToken());
            requestBuilder.header("X-Loyalty-Club-Slug", config.getLoyaltyClubApi());
        }
        return chain.proceed(requestBuilder.build());
    }
}
