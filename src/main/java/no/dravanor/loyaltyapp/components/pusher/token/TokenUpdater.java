/*
 * Sends the device's push token to the API as a Completable. updateAppToken checks its three
 * arguments, asks PusherDataManager for the token POST, applies BaseInteractor's shared
 * transformer, and drops the response body. The CallbackHost is only passed on to the superclass.
 */
package no.dravanor.loyaltyapp.components.pusher.token;

import io.reactivex.Completable;

import kotlin.jvm.internal.Intrinsics;

import app.common.api.BaseInteractor;

import okhttp3.ResponseBody;

import no.dravanor.loyaltyapp.components.identity.session.CallbackHost;
import no.dravanor.loyaltyapp.components.pusher.api.PusherDataManager;

/**
 * Performs logic for updating app token on the API.
 */
public final class TokenUpdater extends BaseInteractor<ResponseBody> {

    private final PusherDataManager apiManager;

    public TokenUpdater(PusherDataManager apiManager, CallbackHost refreshTokenDelegate) {
        super(refreshTokenDelegate);
        Intrinsics.checkNotNullParameter(apiManager, "apiManager");
        Intrinsics.checkNotNullParameter(refreshTokenDelegate, "refreshTokenDelegate");

        this.apiManager = apiManager;
    }

    public final Completable updateAppToken(String token, String appInstallationId, String firebaseProjectSlug) {
        // These null checks throw at call time, before any Completable exists.
        Intrinsics.checkNotNullParameter(token, "token");
        Intrinsics.checkNotNullParameter(appInstallationId, "appInstallationId");
        Intrinsics.checkNotNullParameter(firebaseProjectSlug, "firebaseProjectSlug");
        // ignoreElement discards the ResponseBody, so subscribers only learn of success or error;
        // nothing is sent until subscription.
        Completable completable = apiManager.updateToken(token, appInstallationId, firebaseProjectSlug)
                .compose(commonTransformer())
                .ignoreElement();
        Intrinsics.checkNotNullExpressionValue(completable, "apiManager.updateFirebas…         .ignoreElement()");
        return completable;
    }
}
