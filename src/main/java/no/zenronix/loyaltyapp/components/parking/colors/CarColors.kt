package no.zenronix.loyaltyapp.components.parking.colors

import java.io.Serializable

/** The car colours the member can pick from. */
class CarColors(
    val colors: Array<CarColor>
) : Serializable
