/*
 * Retrofit API with one call: it posts an event bulk as the JSON body and returns an Rx observable
 * of the body-less response.
 */
package no.dravanor.loyaltyapp.components.dmp.tracker.api;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface DmpService {
    @POST("v1/members/me/events/mobile")
    rx.Observable<Response<Void>> postEvents(@Body EventBulk eventBulk);
}
