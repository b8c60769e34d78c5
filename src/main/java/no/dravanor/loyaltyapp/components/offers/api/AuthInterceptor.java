package no.dravanor.loyaltyapp.components.offers.api;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;

import offers.AppConfig;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Interceptor;

import no.dravanor.loyaltyapp.components.identity.session.SessionInfo;

public final class AuthInterceptor implements u {
    private final AppConfig config;

    public AuthInterceptor(AppConfig appConfig) {
        Intrinsics.checkNotNullParameter(appConfig, "config");
        this.config = appConfig;
    }

    public final AppConfig getConfig() {
        return this.config;
    }

    @Override
    public Response intercept(u.a chain) throws IOException {
        Intrinsics.checkNotNullParameter(chain, "chain");
        Request request = chain.request();
        Intrinsics.checkNotNull(request);
        a0.a newBuilder = request.h();
        newBuilder.a("X-Client-Authorization", this.config.getClientAuthorization());
        newBuilder.a("X-User-Agent", this.config.getUserAgent());
        newBuilder.a("X-Loyalty-Club-Slug", this.config.getLoyaltyClubSlug());
        SessionInfo session = this.config.getSessionController().getSession();
        if (session != null) {
            newBuilder.a("Authorization", Intrinsics.stringPlus("Bearer ", session.getToken()));
        }
        Response proceed = chain.c(newBuilder.b());
        Intrinsics.checkNotNullExpressionValue(proceed, "chain.proceed(request.build())");
        return proceed;
    }
}
