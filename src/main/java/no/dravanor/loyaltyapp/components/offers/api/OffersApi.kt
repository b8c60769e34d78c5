/*
 * Declares the Retrofit endpoints for member offers: metadata, filtered and paged lists, a single
 * offer, the carbon offset offer, like state, redeeming and click events. Every call sends the
 * product header and returns a Single of a response object or a raw ResponseBody. Most paths are
 * under v3 and scoped by a club slug. The two carbon offset calls use v1 paths with no slug.
 */
package no.dravanor.loyaltyapp.components.offers.api

import io.reactivex.Single

import okhttp3.ResponseBody

import no.dravanor.loyaltyapp.components.offers.api.rro.OfferContainerRRO
import no.dravanor.loyaltyapp.components.offers.api.rro.OfferEventsRRO
import no.dravanor.loyaltyapp.components.offers.api.rro.OffersMetaDataRRO
import no.dravanor.loyaltyapp.components.offers.api.rro.OffersRRO
import no.dravanor.loyaltyapp.components.offers.api.rro.UseOfferRRO
import no.dravanor.loyaltyapp.components.offers.api.rro.UseOfferResponseRRO

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface OffersApi {

    companion object {
        /**
         * Retrofit reads this whole name-and-value line as one header, and each endpoint below
         * adds it.
         */
        const val PRODUCT_HEADER = "X-Product-Name: android"
    }

    @Headers(PRODUCT_HEADER)
    @GET("v3/{slug}/members/me/offers/meta")
    fun getMetaData(
        @Path("slug") slug: String,
        @Query("preview") preview: Boolean
    ): Single<OffersMetaDataRRO>

    /**
     * Retrofit leaves null query arguments out of the URL and sends each list element as its own
     * repeated parameter. The Kotlin defaults for pageNo and liked apply only at Kotlin call
     * sites.
     */
    @Headers(PRODUCT_HEADER)
    @GET("v3/{slug}/members/me/offers")
    fun getOffers(
        @Path("slug") slug: String,
        @Query("per_page") perPage: Int,
        @Query("page_no") pageNo: Int = 1,
        @Query("preview") preview: Boolean,
        @Query("order_by") orderBy: String?,
        @Query("collection_ids[]") collectionIds: List<Int>?,
        @Query("tags[]") tags: List<String>?,
        @Query("shops[]") shops: List<String>?,
        @Query("campaign_id") campaignId: String?,
        @Query("search") search: String?,
        @Query("liked") liked: Boolean = false
    ): Single<OffersRRO>

    @Headers(PRODUCT_HEADER)
    @GET("v3/{slug}/members/me/offers/{id}")
    fun getOffer(@Path("slug") slug: String, @Path("id") id: Int): Single<OfferContainerRRO>

    @Headers(PRODUCT_HEADER)
    @GET("v1/members/me/carbon_offset")
    fun getCarbonOffset(): Single<OfferContainerRRO>

    /**
     * The last path segment is the caller's string as given, so its value forms the end of the
     * URL.
     */
    @Headers(PRODUCT_HEADER)
    @PUT("v3/{slug}/members/me/offers/{id}/{isLikedString}")
    fun setLikeState(
        @Path("slug") slug: String,
        @Path("id") id: Int,
        @Path("isLikedString") isLikedString: String
    ): Single<ResponseBody>

    @Headers(PRODUCT_HEADER)
    @POST("v3/{slug}/members/me/offers/{id}/use")
    fun useOffer(@Path("slug") slug: String, @Path("id") id: Int, @Body useOffer: UseOfferRRO): Single<UseOfferResponseRRO>

    @Headers(PRODUCT_HEADER)
    @POST("v1/members/me/carbon_offset/checkin")
    fun useCarbonOffer(@Body useOffer: UseOfferRRO): Single<UseOfferResponseRRO>

    @Headers(PRODUCT_HEADER)
    @POST("v3/{slug}/offers/events/offers_clicked")
    fun sendOffersClicked(
        @Path("slug") slug: String,
        @Body body: OfferEventsRRO
    ): Single<ResponseBody>
}
