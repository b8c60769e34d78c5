/*
 * Wraps a single car that the JSON nests under the "car" key.
 */
package no.zenronix.loyaltyapp.components.parking.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CarModel (
    @Expose
    @SerializedName("car")
    var car: CarDataModel
) : Serializable
