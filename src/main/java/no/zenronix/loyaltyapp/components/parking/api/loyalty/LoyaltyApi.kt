/*
 * Declares the Retrofit endpoints for a member's cars, car configuration and colours, benefits and
 * app translations, each as an RxJava Single that sends its request only when subscribed. Except
 * for translations, each Single emits a parsed body and fails on a non-2xx status.
 */
package no.zenronix.loyaltyapp.components.parking.api.loyalty

import io.reactivex.Single

import okhttp3.ResponseBody

import no.zenronix.loyaltyapp.components.parking.api.model.BenefitsModel
import no.zenronix.loyaltyapp.components.parking.api.model.CarColorsModel
import no.zenronix.loyaltyapp.components.parking.api.model.CarConfigurationModel
import no.zenronix.loyaltyapp.components.parking.api.model.CarModel
import no.zenronix.loyaltyapp.components.parking.api.model.CarsModel

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface LoyaltyApi {
    @GET("v1/members/me/cars")
    fun getCars(): Single<CarsModel>

    @POST("v1/members/me/cars")
    fun createCar(@Body car: CarModel): Single<CarModel>

    @GET("/v1/cars/configuration")
    fun getCarConfiguration(): Single<CarConfigurationModel>

    @POST("v1/members/me/cars/lookup")
    fun lookupCar(@Body carLookup: CarModel): Single<CarModel>

    /**
     * A path starting with a slash resolves from the host root and drops any path in the base URL,
     * which the relative paths above keep.
     */
    @PUT("/v1/members/me/cars/{id}/renew")
    fun renewCar(@Path("id") id: Int, @Body car: CarModel): Single<CarModel>

    @PUT("/v1/members/me/cars/{id}")
    fun updateCar(@Path("id") id: Int, @Body car: CarModel): Single<CarModel>

    @DELETE("/v1/members/me/cars/{id}")
    fun deleteCar(@Path("id") id: Int): Single<CarModel>

    @GET("v1/members/me/benefits")
    fun getBenefits(): Single<BenefitsModel>

    @GET("v1/cars/colors")
    fun getAvailableCarsColors(): Single<CarColorsModel>

    /**
     * Returns the raw Response, so any HTTP status arrives as a value; the array repeats the query
     * key per element, giving attributes[]=mobile_app by default.
     */
    @GET("v4/loyalty_clubs/translations")
    fun getMobileAppTranslations(@Header("X-Locale") locale: String, @Query("attributes[]") attributes: Array<out String> = arrayOf("mobile_app")): Single<Response<ResponseBody>>
}
