/*
 * Totals for one achievement type; rule_id defaults to -1, rule_name to null.
 */
package no.dravanor.loyaltyapp.components.rewards.api.rro

data class AchievementByTypeRRO(
    val type: String,
    val times_achieved: Int,
    val total_amount_earned: Int,
    val rule_id: Int = -1,
    var rule_name: String? = null
)
