/*
 * Total page and item counts for a paged result.
 */
package no.dravanor.loyaltyapp.components.rewards.api.rro

data class PaginationInfoRRO(val total_pages: Int, val total_count: Int)
