package no.dravanor.loyaltyapp.components.offers.api;

import j.d0.d.l_2;

import java.io.IOException;

import offers.AppConfig;

import m.a0;
import m.c0;
import m.u;

import no.dravanor.loyaltyapp.components.identity.session.SessionInfo;

public final class AuthInterceptor implements u {
    private final AppConfig config;

    public AuthInterceptor(AppConfig appConfig) {
        l_2.f(appConfig, "config");
        this.config = appConfig;
    }

    public final AppConfig getConfig() {
        return this.config;
    }

    @Override
    public c0 intercept(u.a chain) throws IOException {
        l_2.f(chain, "chain");
        a0 request = chain.request();
        l_2.c(request);
        a0.a newBuilder = request.h();
        newBuilder.a("X-Client-Authorization", this.config.getClientAuthorization());
        newBuilder.a("X-User-Agent", this.config.getUserAgent());
        newBuilder.a("X-Loyalty-Club-Slug", this.config.getLoyaltyClubSlug());
        SessionInfo session = this.config.getSessionController().getSession();
        if (session != null) {
            newBuilder.a("Authorization", l_2.n("Bearer ", session.getToken()));
        }
        c0 proceed = chain.c(newBuilder.b());
        l_2.e(proceed, "chain.proceed(request.build())");
        return proceed;
    }
}
