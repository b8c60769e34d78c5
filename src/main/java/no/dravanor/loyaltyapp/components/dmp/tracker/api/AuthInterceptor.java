package no.dravanor.loyaltyapp.components.dmp.tracker.api;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Interceptor;

import no.dravanor.loyaltyapp.components.dmp.tracker.TrackerConfig;
import no.dravanor.loyaltyapp.components.identity.session.SessionInfo;

public final class AuthInterceptor implements u {
    private final TrackerConfig config;

    public AuthInterceptor(TrackerConfig config) {
        Intrinsics.checkNotNullParameter(config, "config");
        this.config = config;
    }

    @Override
    public Response intercept(u.a chain) throws IOException {
        Intrinsics.checkNotNullParameter(chain, "chain");
        a0.a requestBuilder = chain.request().h();
        requestBuilder.a("X-User-Agent", "Loyalty App Android");
        requestBuilder.a("X-Product-Name", "android");
        requestBuilder.a("X-Client-Authorization", this.config.getApiClientAuthorization());
        requestBuilder.a("X-Loyalty-Club-Slug", this.config.getApiLoyaltyClub());
        SessionInfo session = this.config.getSessionProvider().getSession();
        if (session != null) {
            requestBuilder.a("Authorization", Intrinsics.stringPlus("Bearer ", session.getToken()));
        }
        Response response = chain.c(requestBuilder.b());
        Intrinsics.checkNotNullExpressionValue(response, "chain.proceed(request.build())");
        return response;
    }
}
