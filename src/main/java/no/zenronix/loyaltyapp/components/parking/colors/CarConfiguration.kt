package no.zenronix.loyaltyapp.components.parking.colors

import java.io.Serializable

/** The club's car registration rules. */
data class CarConfiguration(
    val maximumCarsPerMember: Int,
    val carValidityDays: Int,
    val expirationWarningNotificationDays: Int
) : Serializable {

    /** Days before the expiry day from which a car counts as expiring. */
    fun deactivationDaysGracePeriod(): Int = expirationWarningNotificationDays
}
