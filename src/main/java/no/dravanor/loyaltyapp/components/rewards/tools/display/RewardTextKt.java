/*
 * Builds display strings for rewards: a bolded activation message, month/year chart labels, signed
 * numbers and remaining-usage text, plus a dp-to-pixel conversion.
 */
package no.dravanor.loyaltyapp.components.rewards.tools.display;

import android.content.Context;
import android.content.res.Resources;
import android.text.SpannableString;
import android.text.style.StyleSpan;

import com.squareup.phrase.Phrase;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

import no.dravanor.loyaltyapp.components.rewards.RewardStrings;
import no.dravanor.loyaltyapp.components.rewards.api.rro.AchievementByMonthRRO;
import no.dravanor.loyaltyapp.components.rewards.api.rro.PurchasedRewardRRO;

public final class RewardTextKt {
    /**
     * Style 1 is Typeface.BOLD, so the seconds count and its unit word are bolded before Phrase
     * puts them into the placeholders of rw_activation_dialog. If Phrase throws, for example over
     * a placeholder mismatch, the template is returned unfilled.
     */
    public static final CharSequence buildActivationMessage(int waitSeconds, Context context) {
        CharSequence activationText = context.getString(RewardStrings.rw_activation_dialog);
        SpannableString seconds_value = new SpannableString(String.valueOf(waitSeconds));
        SpannableString text_value = new SpannableString(context.getString(RewardStrings.rw_seconds_text));
        StyleSpan bss = new StyleSpan(1);
        seconds_value.setSpan(bss, 0, seconds_value.length(), 0);
        StyleSpan bsst = new StyleSpan(1);
        text_value.setSpan(bsst, 0, text_value.length(), 0);
        try {
            CharSequence activationText2 = Phrase.from(activationText).put("seconds_value_do_not_translate", seconds_value).put("seconds_text_do_not_translate", text_value).format();
            return activationText2;
        } catch (Exception unused) {
            return activationText;
        }
    }

    /**
     * Pads the month to two digits, so month 3 becomes "03". The year is reduced by 2000, so years
     * before 2000 give a negative suffix.
     */
    public static final String formatMonthYear(AchievementByMonthRRO achievement) {
        String format = String.format("%02d", Arrays.copyOf(new Object[]{Integer.valueOf(achievement.getMonth())}, 1));
        return format + '/' + (achievement.getYear() - 2000);
    }

    public static final int dpToPx(int dp) {
        // Uses the system display metrics rather than a Context and truncates the result: 3 dp at
        // density 2.625 is 7.875, giving 7 px.
        int px = (int) (dp * Resources.getSystem().getDisplayMetrics().density);
        return px;
    }

    /**
     * Zero counts as non-negative, so 0 gives "+0" and 5 gives "+5", while -3 keeps its own sign.
     */
    public static final String formatSignedInt(int value) {
        if (value >= 0) {
            String signedText = Intrinsics.stringPlus("+", Integer.valueOf(value));
            return signedText;
        }
        String signedText2 = String.valueOf(value);
        return signedText2;
    }

    public static final String getUsageLeftText(PurchasedRewardRRO reward, Context context) {
        // A null left count is read as unlimited usage and shown with rw_rule_unlimited.
        String text = reward.getUsage().getLeft() == null ? context.getString(RewardStrings.rw_rule_unlimited) : String.valueOf(reward.getUsage().getLeft());
        return text;
    }
}
