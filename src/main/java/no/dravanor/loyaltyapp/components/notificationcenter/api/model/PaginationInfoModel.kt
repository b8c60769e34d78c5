/*
 * Locates a notifications page in the full history with three read-only values: total page count,
 * current page number and a last-page flag.
 */
package no.dravanor.loyaltyapp.components.notificationcenter.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PaginationInfoModel(
    @SerializedName("total_pages") @Expose
    val totalPages: Int,
    @SerializedName("is_last_page") @Expose
    val isLastPage: Boolean,
    @SerializedName("current_page") @Expose
    val currentPage: Int
)
