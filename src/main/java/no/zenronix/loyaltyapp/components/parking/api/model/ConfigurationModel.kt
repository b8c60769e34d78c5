/*
 * Holds parking limits from the API: cars allowed per member, days a car stays valid, and days
 * before expiry that a warning is due.
 */
package no.zenronix.loyaltyapp.components.parking.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ConfigurationModel(
    @Expose
    @SerializedName("maximum_cars_per_member")
    var maximumCarsPerMember: Int,
    @Expose
    @SerializedName("car_validity_days")
    var carValidityDays: Int,
    @Expose
    @SerializedName("expiration_warning_notification_days")
    var expirationWarningNotificationDays: Int
) : Serializable {

}
