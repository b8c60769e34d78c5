/*
 * Wraps a single purchased-reward usage record in one usage field.
 */
package no.dravanor.loyaltyapp.components.rewards.api.rro

data class UseRewardRRO(
        val usage: PurchasedRewardUsageRRO
)
