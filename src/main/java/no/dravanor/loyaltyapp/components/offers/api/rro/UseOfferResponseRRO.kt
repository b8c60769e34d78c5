/*
 * Pairs an authorized flag with an OfferUsageRRO usage value.
 */
package no.dravanor.loyaltyapp.components.offers.api.rro

data class UseOfferResponseRRO(
    val authorized: Boolean,
    val usage: OfferUsageRRO
)
