/*
 * Carries the notification center message limit, read from the notifications_center_messages_limit
 * key of mobile_app_setting.
 */
package no.dravanor.loyaltyapp.components.notificationcenter.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class NotificationsMobileSettingsModel(
    @SerializedName("notifications_center_messages_limit") @Expose
    var messagesLimit: Int
)
