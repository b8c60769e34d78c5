/*
 * Describes where one page sits in a paged list, mapped from snake_case JSON keys.
 */
package no.zenronix.loyaltyapp.components.parking.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Only prevPage is nullable, so a first page can carry no previous page; the first, last and
 * out-of-range flags come as sent and are not computed from the counts.
 */
data class PaginationInfoModel(
    @Expose
    @SerializedName("total_count")
    var totalCount: Int,

    @Expose
    @SerializedName("per_page")
    var perPage: Int,

    @Expose
    @SerializedName("total_pages")
    var totalPages: Int,

    @Expose
    @SerializedName("current_page")
    var currentPage: Int,

    @Expose
    @SerializedName("next_page")
    var nextPage: Int,

    @Expose
    @SerializedName("prev_page")
    var prevPage: Int?,

    @Expose
    @SerializedName("is_first_page")
    var isFirstPage: Boolean,

    @Expose
    @SerializedName("is_last_page")
    var isLastPage: Boolean,

    @Expose
    @SerializedName("is_out_of_range")
    var isOutOfRange: Boolean

): Serializable {

}
