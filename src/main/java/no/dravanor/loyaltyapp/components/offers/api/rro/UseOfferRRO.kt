/*
 * A data holder with one optional authorization_token, null unless given.
 */
package no.dravanor.loyaltyapp.components.offers.api.rro

data class UseOfferRRO(
    val authorization_token: String? = null
)
