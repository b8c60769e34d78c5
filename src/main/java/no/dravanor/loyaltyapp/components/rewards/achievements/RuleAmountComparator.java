/*
 * Comparator that the presenter passes to sortedWith to order rule achievements. It is declared
 * over any T but casts both arguments, so it throws ClassCastException for other types.
 */
package no.dravanor.loyaltyapp.components.rewards.achievements;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

import no.dravanor.loyaltyapp.components.rewards.api.rro.AchievementByTypeRRO;

// Orders achievements by the total amount earned, highest first
public final class RuleAmountComparator<T> implements Comparator<T> {
    @Override
    public int compare(T o1, T o2) {
        AchievementByTypeRRO achievement1 = (AchievementByTypeRRO) o1;
        AchievementByTypeRRO achievement2 = (AchievementByTypeRRO) o2;

        // Swapping the arguments gives the descending order. compareValues on the boxed ints
        // cannot overflow the way subtracting them could.
        return ComparisonsKt.compareValues(achievement2.getTotal_amount_earned(), achievement1.getTotal_amount_earned());
    }
}
