/*
 * Bundles achievement totals by type, month and rule; rules reuse the type record.
 */
package no.dravanor.loyaltyapp.components.rewards.api.rro

data class AchievementsSummaryRRO(
    var achievements_by_type: List<AchievementByTypeRRO>,
    var achievements_by_month: List<AchievementByMonthRRO>,
    var achievements_by_rule: List<AchievementByTypeRRO>
)
