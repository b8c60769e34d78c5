/*
 * Adds client authorization, user agent and loyalty club headers to every outgoing OkHttp request.
 * It also adds a bearer Authorization header when the config's session controller holds a session.
 * The session is read again on each request, so a login or logout changes the headers from the
 * next call on.
 */
package no.dravanor.loyaltyapp.components.offers.api;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;

import offers.AppConfig;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Interceptor;

import no.dravanor.loyaltyapp.components.identity.session.SessionInfo;

public final class AuthInterceptor implements Interceptor {
    private final AppConfig config;

    public AuthInterceptor(AppConfig appConfig) {
        Intrinsics.checkNotNullParameter(appConfig, "config");
        this.config = appConfig;
    }

    public final AppConfig getConfig() {
        return this.config;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Intrinsics.checkNotNullParameter(chain, "chain");
        Request request = chain.request();
        Intrinsics.checkNotNull(request);
        // newBuilder starts from a copy of the original request, so its URL, method, body and
        // existing headers are kept. addHeader appends rather than replaces, so a header already
        // present is sent twice.
        Request.Builder newBuilder = request.newBuilder();
        newBuilder.addHeader("X-Client-Authorization", this.config.getClientAuthorization());
        newBuilder.addHeader("X-User-Agent", this.config.getUserAgent());
        newBuilder.addHeader("X-Loyalty-Club-Slug", this.config.getLoyaltyClubSlug());
        SessionInfo session = this.config.getSessionController().getSession();
        if (session != null) {
            // For a token "abc" the value sent is "Bearer abc". With no session the request goes
            // out with no Authorization header.
            newBuilder.addHeader("Authorization", Intrinsics.stringPlus("Bearer ", session.getToken()));
        }
        Response proceed = chain.proceed(newBuilder.build());
        Intrinsics.checkNotNullExpressionValue(proceed, "chain.proceed(request.build())");
        return proceed;
    }
}
