/*
 * One numbered, named level together with the points threshold it carries.
 */
package no.dravanor.loyaltyapp.components.rewards.api.rro

data class RewardInfoLevelsRRO(
    val points_threshold: Int,
    val name: String,
    val no: Int
)
