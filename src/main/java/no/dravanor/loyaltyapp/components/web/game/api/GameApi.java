package no.dravanor.loyaltyapp.components.web.game.api;

import io.reactivex.Observable;
import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Header;

/**
 * The club's games (built in NetworkModule on WebConfig.apiBaseUrl; its interceptor adds the client's
 * X-Client-Authorization, X-Loyalty-Club-Slug and X-User-Agent headers).
 */
public interface GameApi {

    /** The games a member may play, with the token their pages take; authorization is "Bearer <access token>". */
    @GET("v3/members/me/games")
    Observable<Response<AuthToken>> getGamesForAuthorized(@Header("Authorization") String authorization);

    /** The games open to guests. */
    @GET("v3/games")
    Observable<Response<AuthToken>> getGamesForUnauthorized();
}
