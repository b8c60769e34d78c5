package no.dravanor.loyaltyapp.components.notificationcenter.api.model

import f.e.c.x.Expose
import f.e.c.x.SerializedName

data class PaginationInfoModel(
    @SerializedName("total_pages") @Expose
    val totalPages: Int,
    @SerializedName("is_last_page") @Expose
    val isLastPage: Boolean,
    @SerializedName("current_page") @Expose
    val currentPage: Int
)
