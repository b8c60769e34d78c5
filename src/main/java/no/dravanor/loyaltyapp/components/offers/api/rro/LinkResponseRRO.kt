package no.dravanor.loyaltyapp.components.offers.api.rro

internal data class LinkResponseRRO(val url: String)
