package no.zenronix.loyaltyapp.components.parking.colors

import java.io.Serializable

/**
 * A car the member has registered for parking. [isShouldShowExpirationWarning] stays set until the member
 * has answered the renewal prompt of the car once.
 */
data class Car(
    val id: Int?,
    val country: String?,
    val registrationNumber: String?,
    val color: String?,
    val make: String?,
    val expiresAt: String?,
    val createdAt: String?,
    val updatedAt: String?
) : Serializable {
    var isShouldShowExpirationWarning: Boolean = true
}
