/*
 * Groups reward activation time, achievement entries and tier program details; achievements
 * default to empty.
 */
package no.dravanor.loyaltyapp.components.rewards.api.rro

data class RewardsInfoRRO(
    val reward_activation_time: Int,
    val achievements: List<RewardAchievementInfoRRO> = emptyList(),
    val levels_program: RewardInfoTierRRO
)
