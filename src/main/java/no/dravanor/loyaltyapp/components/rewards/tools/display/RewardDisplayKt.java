/*
 * Maps reward achievements and point transactions to display text and icons by looking up their
 * type string in the shared RewardsTriggers lists. Earning entries are matched by trigger name in
 * getTriggers(), and spending entries are matched by type in getTransactionTypes(). Each lookup is
 * a linear scan that takes the first match, so when names are duplicated the earliest list entry
 * wins. The type "correction" is checked before either list and gets its own string and drawable.
 * The text helpers return either a resolved Context string or the literal "Unknown". The icon
 * helpers set the drawable directly on the given ImageView.
 */
package no.dravanor.loyaltyapp.components.rewards.tools.display;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import no.dravanor.loyaltyapp.components.rewards.RewardColors;
import no.dravanor.loyaltyapp.components.rewards.RewardDrawables;
import no.dravanor.loyaltyapp.components.rewards.RewardStrings;
import no.dravanor.loyaltyapp.components.rewards.RewardsTrigger;
import no.dravanor.loyaltyapp.components.rewards.RewardsTriggers;
import no.dravanor.loyaltyapp.components.rewards.TransactionTypeInfo;
import no.dravanor.loyaltyapp.components.rewards.api.rro.AchievementByTypeRRO;
import no.dravanor.loyaltyapp.components.rewards.api.rro.RewardAchievementInfoRRO;
import no.dravanor.loyaltyapp.components.rewards.api.rro.TransactionRRO;

public final class RewardDisplayKt {
    /**
     * Scans the triggers for the first whose name equals the achievement type. If nothing matches,
     * or the match has no label resource, it returns RewardColors.defaultTriggerColor in place of
     * a label id.
     */
    public static final int getTypeLabelRes(AchievementByTypeRRO achievementByTypeRRO) {
        Integer labelRes;
        Intrinsics.checkNotNullParameter(achievementByTypeRRO, "<this>");
        RewardsTrigger rewardsTrigger = null;
        Iterator<RewardsTrigger> it = RewardsTriggers.getTriggers().iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            RewardsTrigger next = it.next();
            // Intrinsics.areEqual is null-safe, so a null type matches only a trigger whose name
            // is also null.
            if (Intrinsics.areEqual(next.getName(), achievementByTypeRRO.getType())) {
                rewardsTrigger = next;
                break;
            }
        }
        return (rewardsTrigger == null || (labelRes = rewardsTrigger.getLabelRes()) == null) ? RewardColors.defaultTriggerColor : labelRes.intValue();
    }

    /**
     * Does the same lookup as getTypeLabelRes, keyed on a RewardAchievementInfoRRO type, and falls
     * back to the same RewardColors.defaultTriggerColor.
     */
    public static final int getAchievementLabelRes(RewardAchievementInfoRRO rewardAchievementInfoRRO) {
        Integer labelRes;
        Intrinsics.checkNotNullParameter(rewardAchievementInfoRRO, "<this>");
        RewardsTrigger rewardsTrigger = null;
        Iterator<RewardsTrigger> it = RewardsTriggers.getTriggers().iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            RewardsTrigger next = it.next();
            if (Intrinsics.areEqual(next.getName(), rewardAchievementInfoRRO.getType())) {
                rewardsTrigger = next;
                break;
            }
        }
        return (rewardsTrigger == null || (labelRes = rewardsTrigger.getLabelRes()) == null) ? RewardColors.defaultTriggerColor : labelRes.intValue();
    }

    /**
     * Builds the earned or used history label, then a space, then the formatted date. An amount of
     * exactly zero counts as earned because the test is >= 0.
     */
    public static final String formatTransactionTitle(TransactionRRO transactionRRO, Context context) {
        Intrinsics.checkNotNullParameter(transactionRRO, "<this>");
        Intrinsics.checkNotNullParameter(context, "context");
        String str = context.getString(transactionRRO.getAmount() >= 0 ? RewardStrings.pointsHistoryEarned : RewardStrings.pointsHistoryUsed);
        Intrinsics.checkNotNullExpressionValue(str, "context.getString(if(thi\u2026ards_points_history_Used)");
        return str + ' ' + DateFormatKt.formatDateTime(transactionRRO.getDate());
    }

    /**
     * Resolves a name in priority order: the achievement's own non-empty name, then the correction
     * string, then for negative amounts a matching transaction type's label, then the string for a
     * matching trigger's getIconRes() id, and finally "Unknown". For example, amount -5 with a
     * type found only among the triggers misses the transaction types and still returns the
     * trigger string.
     */
    public static final String getAchievementDisplayName(RewardAchievementInfoRRO rewardAchievementInfoRRO, Context context, int amount) {
        Intrinsics.checkNotNullParameter(rewardAchievementInfoRRO, "<this>");
        Intrinsics.checkNotNullParameter(context, "context");
        String name = rewardAchievementInfoRRO.getName();
        // A null name and an empty name are both treated as missing.
        if (!(name == null || name.length() == 0)) {
            return rewardAchievementInfoRRO.getName();
        }
        if (Intrinsics.areEqual(rewardAchievementInfoRRO.getType(), "correction")) {
            return context.getString(RewardStrings.correction);
        }
        // Zero and positive amounts skip the transaction types and are resolved only against the
        // triggers.
        if (amount < 0) {
            TransactionTypeInfo transactionTypeInfo = null;
            for (TransactionTypeInfo typeInfo : RewardsTriggers.getTransactionTypes()) {
                if (Intrinsics.areEqual(typeInfo.getType(), rewardAchievementInfoRRO.getType())) {
                    transactionTypeInfo = typeInfo;
                    break;
                }
            }
            if (transactionTypeInfo != null) {
                return context.getString(transactionTypeInfo.getLabelRes());
            }
            // No matching transaction type: fall back to the triggers below
        }
        RewardsTrigger rewardsTrigger = null;
        for (RewardsTrigger trigger : RewardsTriggers.getTriggers()) {
            if (Intrinsics.areEqual(trigger.getName(), rewardAchievementInfoRRO.getType())) {
                rewardsTrigger = trigger;
                break;
            }
        }
        // The trigger's getIconRes() value is the resource id handed to getString here.
        return rewardsTrigger == null ? "Unknown" : context.getString(rewardsTrigger.getIconRes());
    }

    /**
     * First looks for the earliest achievement in list whose id equals the transaction's ruleId
     * and whose name is non-empty. A null list, a null ruleId or no such entry falls through to
     * the type-based lookup. The sign split here differs from getAchievementDisplayName: positive
     * amounts use the triggers, while zero and negative amounts use the transaction types. A miss
     * in the chosen list returns "Unknown" without trying the other list.
     */
    public static final String getTransactionDisplayName(TransactionRRO transactionRRO, Context context, List<RewardAchievementInfoRRO> list) {
        Intrinsics.checkNotNullParameter(transactionRRO, "<this>");
        Intrinsics.checkNotNullParameter(context, "context");
        String str = null;
        RewardAchievementInfoRRO rewardAchievementInfoRRO = null;
        if (list != null) {
            Iterator<RewardAchievementInfoRRO> it = list.iterator();
            while (it.hasNext()) {
                RewardAchievementInfoRRO next = it.next();
                boolean matches = false;
                int id = next.getId();
                Integer ruleId = transactionRRO.getDetails().getRuleId();
                // A null ruleId never equals an id, so every element is skipped and no achievement
                // is chosen.
                if (ruleId != null && id == ruleId.intValue()) {
                    String name = next.getName();
                    if (!(name == null || name.length() == 0)) {
                        matches = true;
                    }
                }
                if (matches) {
                    rewardAchievementInfoRRO = next;
                    break;
                }
            }
            if (rewardAchievementInfoRRO != null) {
                str = rewardAchievementInfoRRO.getName();
            }
        }
        if (str != null) {
            return str;
        }
        // The "correction" type wins over the amount sign, so amounts of +10 and -10 both show the
        // correction string.
        if (Intrinsics.areEqual(transactionRRO.getType(), "correction")) {
            str = context.getString(RewardStrings.correction);
        } else {
            int nameRes;
            // A zero amount fails this test and is looked up among the transaction types.
            if (transactionRRO.getAmount() > 0) {
                RewardsTrigger rewardsTrigger = null;
                Iterator<RewardsTrigger> triggerIterator = RewardsTriggers.getTriggers().iterator();
                while (triggerIterator.hasNext()) {
                    RewardsTrigger trigger = triggerIterator.next();
                    if (Intrinsics.areEqual(trigger.getName(), transactionRRO.getType())) {
                        rewardsTrigger = trigger;
                        break;
                    }
                }
                if (rewardsTrigger == null) {
                    return "Unknown";
                }
                nameRes = rewardsTrigger.getIconRes();
            } else {
                TransactionTypeInfo transactionTypeInfo = null;
                Iterator<TransactionTypeInfo> typeIterator = RewardsTriggers.getTransactionTypes().iterator();
                while (typeIterator.hasNext()) {
                    TransactionTypeInfo typeInfo = typeIterator.next();
                    if (Intrinsics.areEqual(typeInfo.getType(), transactionRRO.getType())) {
                        transactionTypeInfo = typeInfo;
                        break;
                    }
                }
                if (transactionTypeInfo == null) {
                    return "Unknown";
                }
                nameRes = transactionTypeInfo.getLabelRes();
            }
            // nameRes holds a trigger's getIconRes() for positive amounts, or a transaction type's
            // getLabelRes() otherwise.
            str = context.getString(nameRes);
            Intrinsics.checkNotNullExpressionValue(str, "context.getString(item.name)");
        }
        return str;
    }

    /**
     * Picks an icon with the same type rules. A correction gets RewardDrawables.correctionIcon.
     * For amount >= 0, it uses the matching trigger's getDescriptionRes(), or
     * RewardDrawables.defaultIcon when there is no trigger or no value. For negative amounts, it
     * uses the matching transaction type's getIconRes().
     */
    public static final void setAchievementIcon(ImageView imageView, RewardAchievementInfoRRO rewardAchievementInfoRRO, int amount) {
        Drawable drawable;
        Intrinsics.checkNotNullParameter(imageView, "<this>");
        Intrinsics.checkNotNullParameter(rewardAchievementInfoRRO, "achievement");
        if (Intrinsics.areEqual(rewardAchievementInfoRRO.getType(), "correction")) {
            drawable = ContextCompat.getDrawable(imageView.getContext(), RewardDrawables.correctionIcon);
        } else if (amount >= 0) {
            RewardsTrigger rewardsTrigger = null;
            for (RewardsTrigger trigger : RewardsTriggers.getTriggers()) {
                if (Intrinsics.areEqual(trigger.getName(), rewardAchievementInfoRRO.getType())) {
                    rewardsTrigger = trigger;
                    break;
                }
            }
            // getDescriptionRes() yields a nullable Integer, and that value is used as the
            // drawable id.
            Integer iconRes = rewardsTrigger == null ? null : rewardsTrigger.getDescriptionRes();
            drawable = ContextCompat.getDrawable(imageView.getContext(), iconRes == null ? RewardDrawables.defaultIcon : iconRes.intValue());
        } else {
            TransactionTypeInfo transactionTypeInfo = null;
            for (TransactionTypeInfo typeInfo : RewardsTriggers.getTransactionTypes()) {
                if (Intrinsics.areEqual(typeInfo.getType(), rewardAchievementInfoRRO.getType())) {
                    transactionTypeInfo = typeInfo;
                    break;
                }
            }
            Integer iconRes = transactionTypeInfo == null ? null : Integer.valueOf(transactionTypeInfo.getIconRes());
            // For a negative amount with no matching transaction type, the method returns without
            // touching the view, so the ImageView keeps whatever drawable it already showed.
            if (iconRes != null) {
                imageView.setImageDrawable(ContextCompat.getDrawable(imageView.getContext(), iconRes.intValue()));
                return;
            }
            return;
        }
        imageView.setImageDrawable(drawable);
    }

    /**
     * Works like setAchievementIcon, with two differences. The earning branch needs amount > 0, so
     * zero goes to the transaction types. A transaction-type miss falls back to
     * RewardDrawables.defaultIcon instead of leaving the view unchanged, so each path ends in
     * setImageDrawable.
     */
    public static final void setTransactionIcon(ImageView imageView, TransactionRRO transactionRRO) {
        Drawable drawable;
        Intrinsics.checkNotNullParameter(imageView, "<this>");
        Intrinsics.checkNotNullParameter(transactionRRO, "transaction");
        if (Intrinsics.areEqual(transactionRRO.getType(), "correction")) {
            drawable = ContextCompat.getDrawable(imageView.getContext(), RewardDrawables.correctionIcon);
        } else {
            int iconRes;
            if (transactionRRO.getAmount() > 0) {
                RewardsTrigger rewardsTrigger = null;
                Iterator<RewardsTrigger> it = RewardsTriggers.getTriggers().iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    RewardsTrigger next = it.next();
                    if (Intrinsics.areEqual(next.getName(), transactionRRO.getType())) {
                        rewardsTrigger = next;
                        break;
                    }
                }
                Integer descriptionRes = rewardsTrigger == null ? null : rewardsTrigger.getDescriptionRes();
                // A trigger that is missing, or one with a null description resource, both end on
                // RewardDrawables.defaultIcon.
                iconRes = descriptionRes == null ? RewardDrawables.defaultIcon : descriptionRes.intValue();
            } else {
                TransactionTypeInfo transactionTypeInfo = null;
                Iterator<TransactionTypeInfo> it = RewardsTriggers.getTransactionTypes().iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    TransactionTypeInfo next = it.next();
                    if (Intrinsics.areEqual(next.getType(), transactionRRO.getType())) {
                        transactionTypeInfo = next;
                        break;
                    }
                }
                Integer typeIconRes = transactionTypeInfo == null ? null : Integer.valueOf(transactionTypeInfo.getIconRes());
                iconRes = typeIconRes == null ? RewardDrawables.defaultIcon : typeIconRes.intValue();
            }
            drawable = ContextCompat.getDrawable(imageView.getContext(), iconRes);
        }
        imageView.setImageDrawable(drawable);
    }
}
