package no.dravanor.loyaltyapp.components.offers.api.rro

internal data class OfferEventsRRO(
    val events: List<OfferEventRRO>
)
