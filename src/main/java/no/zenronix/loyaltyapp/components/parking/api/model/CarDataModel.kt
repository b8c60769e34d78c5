/*
 * Holds one car record from the parking API, with each snake_case JSON key mapped to a property
 * through @SerializedName.
 */
package no.zenronix.loyaltyapp.components.parking.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * All properties are nullable and default to null, so keys missing from the JSON stay null, and
 * the three timestamps stay unparsed strings.
 */
data class CarDataModel (
   @Expose
   @SerializedName("id")
   var id: Int? = null,
    @Expose
    @SerializedName("country")
    var country: String? = null,

    @Expose
    @SerializedName("registration_number")
    var registrationNumber: String? = null,
    @Expose
    @SerializedName("color")
    var color: String? = null,
    @Expose
    @SerializedName("make")
    var make: String? = null,
    @Expose
    @SerializedName("expires_at")
    var expiresAt: String? = null,
    @Expose
    @SerializedName("created_at")
    var createdAt: String? = null,
    @Expose
    @SerializedName("updated_at")
    var updatedAt: String? = null

) : Serializable
