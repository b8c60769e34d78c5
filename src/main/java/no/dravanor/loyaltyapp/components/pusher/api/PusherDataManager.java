/*
 * Wraps PusherApi so that callers pass plain strings, which are packed into an AppTokenRequest
 * with the platform fixed to android; the service's Single is returned unchanged. The connectivity
 * checker is only handed to the superclass.
 */
package no.dravanor.loyaltyapp.components.pusher.api;

import io.reactivex.Single;

import okhttp3.ResponseBody;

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

    public Single<ResponseBody> updateToken(String token, String appInstallationId, String firebaseProjectSlug) {
        timber.log.Timber.d("Update token");
        // This only builds the Single: the POST happens on subscription, while the log line above
        // fires at call time.
        return pusherApi.updateToken(new AppTokenRequest(token, appInstallationId, firebaseProjectSlug));
    }

}
