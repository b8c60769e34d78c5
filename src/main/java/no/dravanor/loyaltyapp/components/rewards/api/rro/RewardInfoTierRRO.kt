/*
 * A typed tier made of its levels and a maximum points value.
 */
package no.dravanor.loyaltyapp.components.rewards.api.rro

data class RewardInfoTierRRO(
    val type: String,
    val levels: List<RewardInfoLevelsRRO>,
    val maximum_points: Int
)
