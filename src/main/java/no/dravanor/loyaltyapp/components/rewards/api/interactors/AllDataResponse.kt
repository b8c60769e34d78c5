/*
 * Holds the same four rewards payloads as AllDataAfterBalanceChangedResponse plus the status,
 * which comes first, so one value carries everything with data-class equality, copy and
 * destructuring.
 */
package no.dravanor.loyaltyapp.components.rewards.api.interactors

import no.dravanor.loyaltyapp.components.rewards.api.rro.AchievementsSummaryRRO
import no.dravanor.loyaltyapp.components.rewards.api.rro.PurchasedRewardsRRO
import no.dravanor.loyaltyapp.components.rewards.api.rro.RewardsInfoRRO
import no.dravanor.loyaltyapp.components.rewards.api.rro.RewardsRRO
import no.dravanor.loyaltyapp.components.rewards.api.rro.StatusRRO

data class AllDataResponse(
    val status: StatusRRO,
    val info: RewardsInfoRRO,
    val rewards: RewardsRRO,
    val purchasedRewards: PurchasedRewardsRRO,
    val achievements: AchievementsSummaryRRO
)
