/*
 * Holds one page of cars, each a CarDataModel, together with the paging details that describe that
 * page.
 */
package no.zenronix.loyaltyapp.components.parking.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CarsModel (

    @Expose
    @SerializedName("cars")
    var cars: Array<CarDataModel>,

    @Expose
    @SerializedName("pagination_info")
    var paginationInfo: PaginationInfoModel

) : Serializable {

}
