/*
 * Response body with one url, mapped by its property name.
 */
package no.dravanor.loyaltyapp.components.offers.api.rro

data class LinkResponseRRO(val url: String)
