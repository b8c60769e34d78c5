/*
 * Decorates each OkHttp request with an API key before passing it down the chain. When the
 * config's session provider yields a session, it also adds a bearer token and the club slug.
 */
package no.dravanor.loyaltyapp.components.notificationcenter.api.loyalty;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import no.dravanor.loyaltyapp.components.identity.session.SessionInfo;
import no.dravanor.loyaltyapp.components.notificationcenter.NotificationConfig;

public final class AuthInterceptor implements Interceptor {
    private final NotificationConfig config;

    public AuthInterceptor(NotificationConfig config) {
        Intrinsics.checkNotNullParameter(config, "config");
        this.config = config;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Intrinsics.checkNotNullParameter(chain, "chain");
        Request.Builder requestBuilder = chain.request().newBuilder();

        // Sent on every request, whether or not a session exists.
        requestBuilder.addHeader("X-Api-Key", config.getApiKey());
        // Authorization and club headers are only sent when a session exists
        SessionInfo sessionInfo = config.getSessionProvider().getSession();
        if (sessionInfo != null) {
            // A token of abc gives the header value "Bearer abc".
            requestBuilder.addHeader("Authorization", Intrinsics.stringPlus("Bearer ", sessionInfo.getToken()));
            requestBuilder.addHeader("X-Loyalty-Club-Slug", config.getApiLoyaltyClub());
        }

        Response response = chain.proceed(requestBuilder.build());
        Intrinsics.checkNotNullExpressionValue(response, "chain.proceed(request.build())");
        return response;
    }
}
