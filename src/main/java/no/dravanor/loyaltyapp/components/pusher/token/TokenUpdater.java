package no.dravanor.loyaltyapp.components.pusher.token;

import h.b.b;

import j.d0.d.l_2;

import l.a.a.a.c.e.e_2;

import m.d0;

import no.dravanor.loyaltyapp.components.identity.session.CallbackHost;
import no.dravanor.loyaltyapp.components.pusher.api.PusherDataManager;

/**
 * Performs logic for updating app token on the API.
 */
public final class TokenUpdater extends e_2<d0> {

    private final PusherDataManager apiManager;

    public TokenUpdater(PusherDataManager apiManager, CallbackHost refreshTokenDelegate) {
        super(refreshTokenDelegate);
        l_2.f(apiManager, "apiManager");
        l_2.f(refreshTokenDelegate, "refreshTokenDelegate");

        this.apiManager = apiManager;
    }

    public final b updateAppToken(String token, String appInstallationId, String firebaseProjectSlug) {
        l_2.f(token, "token");
        l_2.f(appInstallationId, "appInstallationId");
        l_2.f(firebaseProjectSlug, "firebaseProjectSlug");
        b completable = apiManager.updateToken(token, appInstallationId, firebaseProjectSlug)
                .e(commonTransformer())
                .l();
        l_2.e(completable, "apiManager.updateFirebas…         .ignoreElement()");
        return completable;
    }
}
