/*
 * Decorates each request sent by the client it is installed on with client identification headers
 * and, when a session exists, a bearer token, then passes the rebuilt request on down the chain.
 * The config supplies the header values and the session provider, and both are read on every call.
 */
package no.dravanor.loyaltyapp.components.pusher.api;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Interceptor;

import no.dravanor.loyaltyapp.components.identity.session.SessionInfo;
import no.dravanor.loyaltyapp.components.pusher.PusherConfig;

/**
 * AuthHeaderInterceptor, which is responsible for adding authorization header to requests.
 */
public final class AuthHeaderInterceptor implements Interceptor {

    private final PusherConfig config;

    public AuthHeaderInterceptor(PusherConfig config) {
        Intrinsics.checkNotNullParameter(config, "config");
        this.config = config;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Intrinsics.checkNotNullParameter(chain, "chain");
        Request request = chain.request();
        Intrinsics.checkNotNull(request);
        Request.Builder builder = request.newBuilder();
        // addHeader appends rather than replaces, so a request that already has one of these
        // header names ends up carrying two values.
        builder.addHeader("X-Client-Authorization", config.getApiClientAuthorization());
        builder.addHeader("X-User-Agent", config.getUserAgentHeaderValue());
        builder.addHeader("X-Product-Name", "android");

        // The session is read per request, so a login or token change shows up on the next call
        // without rebuilding the client; with no session, the request goes out without
        // Authorization.
        SessionInfo sessionInfo = config.getSessionProvider().getSession();
        if (sessionInfo != null) {
            builder.addHeader("Authorization", Intrinsics.stringPlus("Bearer ", sessionInfo.getToken()));
        }

        Response response = chain.proceed(builder.build());
        Intrinsics.checkNotNullExpressionValue(response, "chain.proceed(request.build())");
        return response;
    }
}
