/*
 * Wraps two GameApi calls that return an AuthToken response, one with a bearer token from
 * AccessTokenProvider and one without. Both run on the RxJava io scheduler and have their results
 * observed on the Android main thread.
 */
package no.dravanor.loyaltyapp.components.web.repository;

import io.reactivex.Observable;

import java.util.Arrays;

import no.dravanor.loyaltyapp.components.web.AccessTokenProvider;
import no.dravanor.loyaltyapp.components.web.game.api.AuthToken;
import no.dravanor.loyaltyapp.components.web.game.api.GameApi;

import retrofit2.Response;

public final class GameRepository {

    private final GameApi api;

    private final AccessTokenProvider authenticator;

    public GameRepository(GameApi gameApi, AccessTokenProvider authenticator) {
        api = gameApi;
        this.authenticator = authenticator;
    }


    public Observable<Response<AuthToken>> fetchAuthorizedGames() {
        Observable<Response<AuthToken>> request;
        GameApi gameApi = api;
        // The token is read when this method is called, not on subscribe, giving a header such as
        // "Bearer abc".
        String authorization = String.format("Bearer %s", Arrays.copyOf(new Object[]{authenticator.getAccessToken()}, 1));
        request = gameApi.getGamesForAuthorized(authorization).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
        return request;
    }

    public Observable<Response<AuthToken>> fetchUnauthorizedGames() {
        Observable<Response<AuthToken>> request;
        // Same threading as the authorized call, but no Authorization header is passed.
        request = api.getGamesForUnauthorized().subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
        return request;
    }

}
