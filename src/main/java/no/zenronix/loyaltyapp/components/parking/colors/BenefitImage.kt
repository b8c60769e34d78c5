/*
 * A serializable holder of a benefit image URL, used inside Benefit.
 */
package no.zenronix.loyaltyapp.components.parking.colors

import java.io.Serializable

data class BenefitImage(
    val url: String
) : Serializable
