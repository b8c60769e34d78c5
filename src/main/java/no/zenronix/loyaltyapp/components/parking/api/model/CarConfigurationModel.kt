/*
 * Wraps the car configuration object found under the JSON key "configuration", as returned by
 * getCarConfiguration.
 */
package no.zenronix.loyaltyapp.components.parking.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class CarConfigurationModel (

    @Expose
    @SerializedName("configuration")
    var configuration: ConfigurationModel,

    ): Serializable
