package no.dravanor.loyaltyapp.components.pusher.api;

import h.b.w;

import m.d0;

import no.dravanor.loyaltyapp.components.networking2.NetworkConnectivityChecker;
import no.dravanor.loyaltyapp.components.networking2.NetworkDataRepository;
import no.dravanor.loyaltyapp.components.pusher.api.request.AppTokenRequest;

/**
 * Handles API communication for app token updates.
 */
public class PusherDataManager extends NetworkDataRepository {

    private final PusherApi pusherApi;

    public PusherDataManager(NetworkConnectivityChecker networkConnectivityChecker,
                             PusherApi pusherApi) {
        super(networkConnectivityChecker);
        this.pusherApi = pusherApi;
    }

    public w<d0> updateToken(String token, String appInstallationId, String firebaseProjectSlug) {
        q.a.a.a("Update token");
        return pusherApi.updateToken(new AppTokenRequest(token, appInstallationId, firebaseProjectSlug));
    }

}
