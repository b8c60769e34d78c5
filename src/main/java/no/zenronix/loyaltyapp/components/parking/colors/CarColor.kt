package no.zenronix.loyaltyapp.components.parking.colors

import java.io.Serializable

/** A car colour offered by the API: its name ("white", "other", ...) and its hex value, if any. */
data class CarColor(
    val name: String,
    val hex: String?
) : Serializable
