/*
 * Image of a benefit, parsed by Gson from the JSON key "url".
 */
package no.zenronix.loyaltyapp.components.parking.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class BenefitImageModel (

    @Expose
    @SerializedName("url")
    var url: String,

)
