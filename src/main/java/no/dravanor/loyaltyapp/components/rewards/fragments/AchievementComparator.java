/*
 * Sorts reward achievements by the points their matching rule has earned, so a sorted list puts
 * the biggest earners first. Each comparison walks the rules list once for each argument and
 * matches the achievement's id against each rule's rule_id, stopping at the first match. An
 * achievement with no matching rule counts as 0 points.
 */
package no.dravanor.loyaltyapp.components.rewards.fragments;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import no.dravanor.loyaltyapp.components.rewards.api.rro.AchievementByTypeRRO;
import no.dravanor.loyaltyapp.components.rewards.api.rro.RewardAchievementInfoRRO;

/*
 * Orders achievements by points earned for their rule, highest first.
 */
public final class AchievementComparator<T> implements Comparator {

    /**
     * Per-rule summaries searched on every compare; the constructor stores the caller's list
     * itself, so later changes to it affect later sorts.
     */
    final List rules;

    public AchievementComparator(List rules) {
        this.rules = rules;
    }

    @Override
    public final int compare(Object first, Object second) {
        RewardAchievementInfoRRO secondInfo = (RewardAchievementInfoRRO) second;
        Iterator iterator = this.rules.iterator();

        AchievementByTypeRRO secondRule = null;
        while (iterator.hasNext()) {
            AchievementByTypeRRO candidate = (AchievementByTypeRRO) iterator.next();
            if (secondInfo.getId() == candidate.getRule_id()) {
                secondRule = candidate;
                break;
            }
        }

        Integer secondEarned = secondRule == null ? 0 : secondRule.getTotal_amount_earned();

        RewardAchievementInfoRRO firstInfo = (RewardAchievementInfoRRO) first;
        Iterator firstIterator = this.rules.iterator();

        AchievementByTypeRRO firstRule = null;
        while (firstIterator.hasNext()) {
            AchievementByTypeRRO candidate = (AchievementByTypeRRO) firstIterator.next();
            if (firstInfo.getId() == candidate.getRule_id()) {
                firstRule = candidate;
                break;
            }
        }

        // Arguments are reversed to get descending order: if first earned 50 and second 20,
        // compareValues(20, 50) is negative, so first sorts ahead of second.
        return ComparisonsKt.compareValues(secondEarned, firstRule != null ? firstRule.getTotal_amount_earned() : 0);
    }
}
