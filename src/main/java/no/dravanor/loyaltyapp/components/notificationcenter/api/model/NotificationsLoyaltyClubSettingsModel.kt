package no.dravanor.loyaltyapp.components.notificationcenter.api.model

import f.e.c.x.Expose
import f.e.c.x.SerializedName

data class NotificationsLoyaltyClubSettingsModel(
    @SerializedName("mobile_app_setting") @Expose
    var notificationsMobileSettingsModel: NotificationsMobileSettingsModel
)
