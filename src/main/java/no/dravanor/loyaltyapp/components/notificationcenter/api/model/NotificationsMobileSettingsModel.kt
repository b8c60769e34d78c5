package no.dravanor.loyaltyapp.components.notificationcenter.api.model

import f.e.c.x.Expose
import f.e.c.x.SerializedName

data class NotificationsMobileSettingsModel(
    @SerializedName("notifications_center_messages_limit") @Expose
    var messagesLimit: Int
)
