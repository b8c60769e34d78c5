package no.dravanor.loyaltyapp.components.notificationcenter.api.model

import f.e.c.x.Expose
import f.e.c.x.SerializedName

data class NotificationsCollectionModel(
    @SerializedName("pagination_info") @Expose
    var paginationInfo: PaginationInfoModel,
    @SerializedName("messages") @Expose
    var messages: List<NotificationModel>?
)
