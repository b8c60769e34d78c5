/*
 * Holds one page of the messages history: its pagination info plus the messages list, which may be
 * null.
 */
package no.dravanor.loyaltyapp.components.notificationcenter.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class NotificationsCollectionModel(
    @SerializedName("pagination_info") @Expose
    var paginationInfo: PaginationInfoModel,
    @SerializedName("messages") @Expose
    var messages: List<NotificationModel>?
)
