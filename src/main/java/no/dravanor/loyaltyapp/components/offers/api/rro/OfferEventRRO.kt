/*
 * One offer event: the offer id, its created_at string and its context.
 */
package no.dravanor.loyaltyapp.components.offers.api.rro

data class OfferEventRRO(
    val offer_id: Int,
    val created_at: String,
    val context: OfferEventContextRRO
)
