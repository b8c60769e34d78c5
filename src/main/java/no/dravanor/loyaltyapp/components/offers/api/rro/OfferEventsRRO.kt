/*
 * Wraps a list of offer events as a single payload object.
 */
package no.dravanor.loyaltyapp.components.offers.api.rro

data class OfferEventsRRO(
    val events: List<OfferEventRRO>
)
