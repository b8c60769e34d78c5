/*
 * Adds headers to every request that passes through the OkHttp chain. Two headers are fixed
 * client-identification values, two carry the client-authorization and loyalty-club values from
 * the tracker configuration, and a bearer token is added only when a session is present.
 */
package no.dravanor.loyaltyapp.components.dmp.tracker.api;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Interceptor;

import no.dravanor.loyaltyapp.components.dmp.tracker.TrackerConfig;
import no.dravanor.loyaltyapp.components.identity.session.SessionInfo;

public final class AuthInterceptor implements Interceptor {
    private final TrackerConfig config;

    public AuthInterceptor(TrackerConfig config) {
        Intrinsics.checkNotNullParameter(config, "config");
        this.config = config;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Intrinsics.checkNotNullParameter(chain, "chain");
        // The original request is left alone: a builder copy is changed, and only the rebuilt
        // request moves on. header() replaces any value already present under the same name rather
        // than adding a second one.
        Request.Builder requestBuilder = chain.request().newBuilder();
        requestBuilder.header("X-User-Agent", "Loyalty App Android");
        requestBuilder.header("X-Product-Name", "android");
        requestBuilder.header("X-Client-Authorization", this.config.getApiClientAuthorization());
        requestBuilder.header("X-Loyalty-Club-Slug", this.config.getApiLoyaltyClub());
        // The session is asked for on each request rather than at construction, so whatever the
        // provider returns at that moment decides the token. When it returns null, no
        // Authorization header is sent.
        SessionInfo session = this.config.getSessionProvider().getSession();
        if (session != null) {
            requestBuilder.header("Authorization", Intrinsics.stringPlus("Bearer ", session.getToken()));
        }
        Response response = chain.proceed(requestBuilder.build());
        Intrinsics.checkNotNullExpressionValue(response, "chain.proceed(request.build())");
        return response;
    }
}
