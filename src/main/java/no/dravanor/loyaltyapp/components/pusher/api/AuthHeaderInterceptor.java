package no.dravanor.loyaltyapp.components.pusher.api;

import j.d0.d.l_2;

import java.io.IOException;

import m.a0;
import m.c0;
import m.u;

import no.dravanor.loyaltyapp.components.identity.session.SessionInfo;
import no.dravanor.loyaltyapp.components.pusher.PusherConfig;

/**
 * AuthHeaderInterceptor, which is responsible for adding authorization header to requests.
 */
public final class AuthHeaderInterceptor implements u {

    private final PusherConfig config;

    public AuthHeaderInterceptor(PusherConfig config) {
        l_2.f(config, "config");
        this.config = config;
    }

    @Override
    public c0 intercept(u.a chain) throws IOException {
        l_2.f(chain, "chain");
        a0 request = chain.request();
        l_2.c(request);
        a0.a builder = request.h();
        builder.a("X-Client-Authorization", config.getApiClientAuthorization());
        builder.a("X-User-Agent", config.getUserAgentHeaderValue());
        builder.a("X-Product-Name", "android");

        SessionInfo sessionInfo = config.getSessionProvider().getSession();
        if (sessionInfo != null) {
            builder.a("Authorization", l_2.n("Bearer ", sessionInfo.getToken()));
        }

        c0 response = chain.c(builder.b());
        l_2.e(response, "chain.proceed(request.build())");
        return response;
    }
}
