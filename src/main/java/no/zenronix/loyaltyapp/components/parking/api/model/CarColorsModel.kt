/*
 * Wraps the colour list under the JSON key "colors", as returned by getAvailableCarsColors.
 */
package no.zenronix.loyaltyapp.components.parking.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class CarColorsModel (

    @Expose
    @SerializedName("colors")
    var colors: Array<CarColorModel>,

    ): Serializable
