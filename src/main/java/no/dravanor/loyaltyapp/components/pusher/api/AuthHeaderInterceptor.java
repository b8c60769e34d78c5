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
    public Response intercept(u.a chain) throws IOException {
        Intrinsics.checkNotNullParameter(chain, "chain");
        Request request = chain.request();
        Intrinsics.checkNotNull(request);
        a0.a builder = request.h();
        builder.a("X-Client-Authorization", config.getApiClientAuthorization());
        builder.a("X-User-Agent", config.getUserAgentHeaderValue());
        builder.a("X-Product-Name", "android");

        SessionInfo sessionInfo = config.getSessionProvider().getSession();
        if (sessionInfo != null) {
            builder.a("Authorization", Intrinsics.stringPlus("Bearer ", sessionInfo.getToken()));
        }

        Response response = chain.c(builder.b());
        Intrinsics.checkNotNullExpressionValue(response, "chain.proceed(request.build())");
        return response;
    }
}
