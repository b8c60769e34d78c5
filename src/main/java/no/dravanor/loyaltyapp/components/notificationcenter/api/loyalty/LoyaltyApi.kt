/*
 * Retrofit interface mapping the notification calls onto HTTP GET endpoints; path and query
 * annotations build each URL, and each parsed response body is emitted once through a Single.
 */
package no.dravanor.loyaltyapp.components.notificationcenter.api.loyalty

import io.reactivex.Single
import no.dravanor.loyaltyapp.components.notificationcenter.api.model.NotificationsCollectionModel
import no.dravanor.loyaltyapp.components.notificationcenter.api.model.NotificationsLoyaltyClubSettingsModel
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface LoyaltyApi {

    /**
     * The slug fills the {slug} path segment; Kotlin callers that omit withMobileSettings send
     * true.
     */
    @GET("v3/loyalty_clubs/{slug}")
    fun getLoyaltyClubSettings(
        @Path("slug") slug: String,
        @Query("with_mobile_settings") withMobileSettings: Boolean = true
    ): Single<NotificationsLoyaltyClubSettingsModel>

    /**
     * Each entry of types becomes a separate types[] query parameter, so an empty list sends no
     * type filter.
     */
    @GET("v1/members/me/messages_history")
    fun getNotifications(
        @Query("page_no") pageNo: Int = 1, @Query("per_page") perPage: Int = 10,
        @Query("types[]") types: List<String>
    ): Single<NotificationsCollectionModel>
}
