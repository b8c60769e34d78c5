package no.zenronix.loyaltyapp.components.parking.colors

/** Kind of a member benefit; only PARKING benefits are shown by the parking screens. */
enum class BenefitType(val value: String) {
    PARKING("parking"),
    GENERIC("generic");

    companion object {
        fun fromValue(value: String): BenefitType = values().firstOrNull { it.value == value } ?: GENERIC
    }
}
