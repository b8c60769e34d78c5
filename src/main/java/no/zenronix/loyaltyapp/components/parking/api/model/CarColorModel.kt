/*
 * A selectable car colour: a name and an optional hex string, parsed by Gson from the colours
 * endpoint.
 */
package no.zenronix.loyaltyapp.components.parking.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class CarColorModel (
    @Expose
    @SerializedName("name")
    var name: String,

    @Expose
    @SerializedName("hex")
    var hex: String?,

    ): Serializable
