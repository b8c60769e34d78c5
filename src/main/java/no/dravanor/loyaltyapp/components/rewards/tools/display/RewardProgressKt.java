/*
 * Drives two RxJava timer animations on a RoundCornerProgressBar with a companion TextView.
 * animateRestoreTimer counts down from the reward's remaining time, updates the bar and a seconds
 * readout on each tick, and invokes a callback when the count ends. animateUsageProgress fills the
 * bar over about 250 ms and then sets a status string. In both, ticks are observed on the Android
 * main thread so the doOnNext and doOnCompleted handlers may touch views. The subscribe handlers
 * only ignore ticks or print errors.
 */
package no.dravanor.loyaltyapp.components.rewards.tools.display;

import android.view.View;
import android.widget.TextView;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;

import androidx.core.content.ContextCompat;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import no.dravanor.loyaltyapp.components.rewards.RewardColors;
import no.dravanor.loyaltyapp.components.rewards.RewardStrings;
import no.dravanor.loyaltyapp.components.rewards.api.rro.PurchasedRewardRRO;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public final class RewardProgressKt {
    /**
     * time is the full duration in seconds and sets the bar's maximum, while the starting point
     * comes from the reward's actual seconds to expiry. A reward with 10 of 30 seconds left
     * therefore starts one third full.
     */
    public static final void animateRestoreTimer(final RoundCornerProgressBar bar, PurchasedRewardRRO rewardRRO, int time, final TextView valueText, final Function0<Unit> onTimerCompleted) {
        // Progress is counted in ticks, 60 ticks per second.
        float progressMax = time * 60L;
        long remainingTicks = RewardExpiryKt.getSecondsUntilExpiry(rewardRRO) * 60L;
        bar.setMax(progressMax);
        bar.setProgressColor(ContextCompat.getColor(bar.getContext(), RewardColors.progressActive));
        // 1000 / 60L is integer division, giving a 16 ms period. take emits one tick per remaining
        // tick, so the last update shows a progress of one tick. onBackpressureDrop discards ticks
        // that the main thread cannot keep up with.
        final Subscription subscription = Observable.interval(1000 / 60L, TimeUnit.MILLISECONDS).onBackpressureDrop().take((int) remainingTicks).observeOn(AndroidSchedulers.mainThread())
                .doOnNext(tick -> updateRestoreProgress(progressMax, remainingTicks, bar, valueText, 60L, tick))
                .doOnCompleted(() -> onRestoreCompleted(onTimerCompleted))
                .subscribe(tick -> onRestoreTick(tick), error -> onRestoreError(error));
        bar.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                // Unsubscribing when the bar leaves the window stops ticks from updating a
                // detached view. The listener removes itself first, so reattaching the bar does
                // not restart the countdown.
                v.removeOnAttachStateChangeListener(this);
                subscription.unsubscribe();
            }
        });
    }

    private static final void updateRestoreProgress(float progressMax, long remainingTicks, RoundCornerProgressBar bar, TextView valueText, long ticksPerSecond, Long tick) {
        // Reduces to remainingTicks minus tick: with 600 ticks remaining, tick 0 shows 600 and
        // tick 30 shows 570.
        float progress = (progressMax - (progressMax - remainingTicks)) - tick.longValue();
        bar.setProgress(progress);
        // Converts ticks back to seconds with one decimal, so 570 ticks prints 9.5, using the
        // default locale's decimal separator.
        String format = String.format("%3.1f", Arrays.copyOf(new Object[]{Double.valueOf(progress / ticksPerSecond)}, 1));
        valueText.setText(format);
    }

    private static final void onRestoreCompleted(Function0 onTimerCompleted) {
        onTimerCompleted.invoke();
    }

    private static final void onRestoreTick(Long tick) {
    }

    private static final void onRestoreError(Throwable error) {
        error.printStackTrace();
    }

    public static final void animateUsageProgress(final RoundCornerProgressBar bar, final TextView valueText, final PurchasedRewardRRO rewardRRO) {
        long intervalMs = 16;
        long onUsageMs = 250;
        // 250 / 16 is long division giving 15 steps, so with a maximum of 100 each step adds about
        // 6.67.
        float stepPerInterval = bar.getMax() / (onUsageMs / intervalMs);
        // -7829368 is opaque grey (0xFF888888).
        bar.setProgressColor(rewardRRO.hasUsage() ? ContextCompat.getColor(bar.getContext(), RewardColors.progressActive) : -7829368);
        // Sixteen ticks, numbered 0 through 15, are taken, so the last one sets the progress to 15
        // steps, which is the full maximum.
        Observable.interval(intervalMs, TimeUnit.MILLISECONDS).onBackpressureDrop().take((((int) onUsageMs) / ((int) intervalMs)) + 1).observeOn(AndroidSchedulers.mainThread())
                .doOnNext(tick -> updateUsageProgress(bar, stepPerInterval, tick))
                .doOnCompleted(() -> onUsageCompleted(valueText, bar, rewardRRO))
                .subscribe(tick -> onUsageTick(tick), error -> onUsageError(error));
    }

    private static final void updateUsageProgress(RoundCornerProgressBar bar, float stepPerInterval, Long tick) {
        bar.setProgress(stepPerInterval * tick.longValue());
    }

    private static final void onUsageCompleted(TextView valueText, RoundCornerProgressBar bar, PurchasedRewardRRO rewardRRO) {
        // The text depends on hasUsage, matching the colour chosen before the animation began.
        valueText.setText(bar.getContext().getString(rewardRRO.hasUsage() ? RewardStrings.rw_show_it : RewardStrings.rw_no_usage));
    }

    private static final void onUsageTick(Long tick) {
    }

    private static final void onUsageError(Throwable error) {
        error.printStackTrace();
    }
}
