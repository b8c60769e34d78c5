package no.dravanor.loyaltyapp.components.notificationcenter.api

import h.b.w
import no.dravanor.loyaltyapp.components.notificationcenter.api.model.NotificationsCollectionModel
import no.dravanor.loyaltyapp.components.notificationcenter.api.model.NotificationsLoyaltyClubSettingsModel

interface Api {
    fun getLoyaltyClubSettings(
        slug: String, withMobileSettings: Boolean = true
    ): w<NotificationsLoyaltyClubSettingsModel>

    fun getNotifications(
        pageNo: Int = 1, perPage: Int = 10
    ): w<NotificationsCollectionModel>
}
