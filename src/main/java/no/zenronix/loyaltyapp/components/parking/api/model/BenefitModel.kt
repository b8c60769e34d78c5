/*
 * One benefit as Gson parses it, each property matched to its @SerializedName key.
 */
package no.zenronix.loyaltyapp.components.parking.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Gson does not enforce Kotlin nullability, so a key missing from the JSON leaves null even in a
 * non-null property such as type.
 */
data class BenefitModel (

    @Expose
    @SerializedName("id")
    var id: Int,

    @Expose
    @SerializedName("type")
    var type: String,

    @Expose
    @SerializedName("identifier")
    var identifier: String,

    @Expose
    @SerializedName("name")
    var name: String?,

    @Expose
    @SerializedName("description")
    var description: String?,

    @Expose
    @SerializedName("active")
    var active: Boolean,

    @Expose
    @SerializedName("conditions")
    var conditions: String?,

    @Expose
    @SerializedName("image")
    var image: BenefitImageModel?,


    ): Serializable
