package no.dravanor.loyaltyapp.components.offers.api.rro

internal data class UseOfferRRO(
    val authorization_token: String? = null
)
