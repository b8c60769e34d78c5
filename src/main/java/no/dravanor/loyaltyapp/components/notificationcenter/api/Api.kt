/*
 * Declares the notification center's data calls, each delivering one result or error through an
 * RxJava Single: club settings looked up by slug, and one page of notifications.
 */
package no.dravanor.loyaltyapp.components.notificationcenter.api

import io.reactivex.Single
import no.dravanor.loyaltyapp.components.notificationcenter.api.model.NotificationsCollectionModel
import no.dravanor.loyaltyapp.components.notificationcenter.api.model.NotificationsLoyaltyClubSettingsModel

interface Api {
    fun getLoyaltyClubSettings(
        slug: String, withMobileSettings: Boolean = true
    ): Single<NotificationsLoyaltyClubSettingsModel>

    /**
     * Callers that omit the arguments get the first page of ten entries.
     */
    fun getNotifications(
        pageNo: Int = 1, perPage: Int = 10
    ): Single<NotificationsCollectionModel>
}
