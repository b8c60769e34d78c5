package no.dravanor.loyaltyapp.components.web.repository;

import h.b.n_2;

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


    public n_2<Response<AuthToken>> fetchAuthorizedGames() {
        n_2<Response<AuthToken>> request;
        GameApi gameApi = api;
        String authorization = String.format("Bearer %s", Arrays.copyOf(new Object[]{authenticator.getAccessToken()}, 1));
        request = gameApi.getGamesForAuthorized(authorization).subscribeOn(h.b.m0.a.b()).observeOn(h.b.c0.b.a.a());
        return request;
    }

    public n_2<Response<AuthToken>> fetchUnauthorizedGames() {
        n_2<Response<AuthToken>> request;
        request = api.getGamesForUnauthorized().subscribeOn(h.b.m0.a.b()).observeOn(h.b.c0.b.a.a());
        return request;
    }

}
