/*
 * Carries membership state, mutable balance and earned totals, a page of transactions and its
 * pagination info.
 */
package no.dravanor.loyaltyapp.components.rewards.api.rro

data class StatusRRO(
    val membership: Boolean,
    var balance: Int,
    var earned_points_total: Int,
    val transactions: List<TransactionRRO> = mutableListOf(),
    val pagination_info: PaginationInfoRRO,
    val membership_started_at: String
)
