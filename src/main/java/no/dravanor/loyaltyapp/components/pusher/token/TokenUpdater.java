package no.dravanor.loyaltyapp.components.pusher.token;

import io.reactivex.Completable;

import kotlin.jvm.internal.Intrinsics;

import l.a.a.a.c.e.e_2;

import okhttp3.ResponseBody;

import no.dravanor.loyaltyapp.components.identity.session.CallbackHost;
import no.dravanor.loyaltyapp.components.pusher.api.PusherDataManager;

/**
 * Performs logic for updating app token on the API.
 */
public final class TokenUpdater extends e_2<ResponseBody> {

    private final PusherDataManager apiManager;

    public TokenUpdater(PusherDataManager apiManager, CallbackHost refreshTokenDelegate) {
        super(refreshTokenDelegate);
        l_2.f(apiManager, "apiManager");
        l_2.f(refreshTokenDelegate, "refreshTokenDelegate");

        this.apiManager = apiManager;
    }

    public final Completable updateAppToken(String token, String appInstallationId, String firebaseProjectSlug) {
        l_2.f(token, "token");
        l_2.f(appInstallationId, "appInstallationId");
        l_2.f(firebaseProjectSlug, "firebaseProjectSlug");
        Completable completable = apiManager.updateToken(token, appInstallationId, firebaseProjectSlug)
                .e(commonTransformer())
                .l();
        l_2.e(completable, "apiManager.updateFirebas…         .ignoreElement()");
        return completable;
    }
}
