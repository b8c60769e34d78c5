/*
 * Holds the loyalty club response, keeping only its mobile_app_setting object; Gson skips other
 * keys.
 */
package no.dravanor.loyaltyapp.components.notificationcenter.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class NotificationsLoyaltyClubSettingsModel(
    @SerializedName("mobile_app_setting") @Expose
    var notificationsMobileSettingsModel: NotificationsMobileSettingsModel
)
