/*
 * Resolves display resources for reward activity types by matching a type name against the
 * RewardsTriggers list, with fixed fallbacks when nothing matches. It also reads raw colour values
 * from the current theme.
 */
package no.dravanor.loyaltyapp.components.rewards.tools.display;

import android.content.Context;
import android.util.TypedValue;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;

import no.dravanor.loyaltyapp.components.rewards.RewardDrawables;
import no.dravanor.loyaltyapp.components.rewards.RewardStrings;
import no.dravanor.loyaltyapp.components.rewards.RewardsTrigger;
import no.dravanor.loyaltyapp.components.rewards.RewardsTriggers;

public final class RewardThemeKt {
    /**
     * Takes the first trigger whose name equals type, where null equals only null. If none
     * matches, or the match has no colour resource, it returns RewardDrawables.activityTypeOther.
     * The result is a resource id, not a resolved colour.
     */
    public static final int getTypeColor(Context context, String type) {
        Iterator<RewardsTrigger> it = RewardsTriggers.getTriggers().iterator();
        RewardsTrigger item = null;
        while (it.hasNext()) {
            RewardsTrigger trigger = it.next();
            if (Intrinsics.areEqual(trigger.getName(), type)) {
                item = trigger;
                break;
            }
        }
        Integer colorRes = item == null ? null : item.getColorRes();
        return colorRes == null ? RewardDrawables.activityTypeOther : colorRes.intValue();
    }

    /**
     * A non-empty rewardLabel is returned unchanged. Otherwise the first trigger matching type
     * supplies its getIconRes id to getString, and rw_activity_type_other is used when no trigger
     * matches or that id is null.
     */
    public static final String getTypeLabel(Context context, String rewardLabel, String type) {
        String returnLabel;
        if (rewardLabel == null || rewardLabel.length() == 0) {
            Iterator<RewardsTrigger> it = RewardsTriggers.getTriggers().iterator();
            RewardsTrigger item = null;
            while (it.hasNext()) {
                RewardsTrigger trigger = it.next();
                if (Intrinsics.areEqual(trigger.getName(), type)) {
                    item = trigger;
                    break;
                }
            }
            Integer labelRes = item == null ? null : item.getIconRes();
            returnLabel = context.getString(labelRes == null ? RewardStrings.rw_activity_type_other : labelRes.intValue());
        } else {
            Intrinsics.checkNotNull(rewardLabel);
            returnLabel = rewardLabel;
        }
        return returnLabel;
    }

    public static final int resolveThemeColor(Context context, int styleAttribute) {
        TypedValue typedValue = new TypedValue();
        // Passing true follows references, so an attribute pointing at a colour resource yields
        // the final colour. data holds a colour int only when the attribute resolves to one.
        context.getTheme().resolveAttribute(styleAttribute, typedValue, true);
        return typedValue.data;
    }
}
