/*
 * Holds an achievement's id, name, points value, type and mutable earned points.
 */
package no.dravanor.loyaltyapp.components.rewards.api.rro

data class RewardAchievementInfoRRO(
    val id: Int,
    val name: String?,
    val points: Int,
    val type: String,
    var pointsEarned: Int = 0
)
