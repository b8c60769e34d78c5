package no.dravanor.loyaltyapp.components.rewards.shop;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

import no.dravanor.loyaltyapp.components.rewards.api.rro.PurchasedRewardRRO;

/**
 * Sorts rewards in such a way that rewards with usages are placed first.
 */
public final class RewardUsageOrderComparator<T> implements Comparator<T> {
    /**
     * Orders the same way as RewardUsageComparator. Ties keep their input order under a stable
     * sort such as sortedWith.
     */
    @Override
    public final int compare(T a, T b) {
        return ComparisonsKt.compareValues(
                !((PurchasedRewardRRO) a).hasUsage(),
                !((PurchasedRewardRRO) b).hasUsage()
        );
    }
}
