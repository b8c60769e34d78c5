/*
 * Shows a purchased reward's progress as a bar and a text, animated through RewardProgressKt.
 * bindReward chooses by expiry. An active reward runs the restore-timer animation, then the usage
 * animation, then tells the listener given to show. An expired reward can only have its visibility
 * changed. Child views are looked up once and kept in viewCache.
 */
package no.dravanor.loyaltyapp.components.rewards.tools.customViews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

import java.util.LinkedHashMap;
import java.util.Map;

import no.dravanor.loyaltyapp.components.rewards.DrawableIds;
import no.dravanor.loyaltyapp.components.rewards.RewardsLayouts;
import no.dravanor.loyaltyapp.components.rewards.api.rro.PurchasedRewardRRO;
import no.dravanor.loyaltyapp.components.rewards.tools.display.RewardExpiryKt;
import no.dravanor.loyaltyapp.components.rewards.tools.display.RewardProgressKt;

/**
 * Widget for the purchased reward progress display.
 */
public final class RewardProgressView extends LinearLayout {
    /**
     * Level passed to the restore-timer animation; it stays 30 until bindReward sets it.
     */
    private int rewardLevel;
    private OnCompleteListener completeListener;
    public Map<Integer, View> viewCache;

    public RewardProgressView(Context context, AttributeSet attrs) {
        // Mask 12 sets bits 4 and 8, so both style arguments become 0 while attrs is kept.
        this(context, attrs, 0, 0, 12, null);
    }

    public RewardProgressView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);



        // Inflates the layout into this view, so the ids looked up later are its children.
        LayoutInflater
                .from(context)
                .inflate(RewardsLayouts.view_reward_progress, this, true);
        this.rewardLevel = 30;
        viewCache = new LinkedHashMap<>();
    }

    /**
     * Bits 2, 4 and 8 of mask replace attrs with null and the two style values with 0.
     */
    public RewardProgressView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr, (mask & 8) != 0 ? 0 : defStyleRes);
    }

    /**
     * Static accessor that UpdateAction uses to read the listener at the moment it runs, not when
     * it was created.
     */
    public static final OnCompleteListener getCompleteListener(RewardProgressView view) {
        return view.completeListener;
    }

    /**
     * Starts the restore-timer animation with the current level and hands it UpdateAction as its
     * follow-up step.
     */
    private final void updateProgress(PurchasedRewardRRO reward) {
        RoundCornerProgressBar progressBar = (RoundCornerProgressBar) findCachedView(DrawableIds.purchasedRewardsProgress);
        int level = this.rewardLevel;
        TextView rewardText = (TextView) findCachedView(DrawableIds.purchasedRewardText);

        final class UpdateAction extends Lambda implements Function0 {
            UpdateAction() {
                super(0);
            }

            /**
             * Looks the views up again, starts the usage animation, and only then tells the
             * listener, if one is set, that the update is done.
             */
            public final void perform() {
                RoundCornerProgressBar progressBar = (RoundCornerProgressBar) RewardProgressView.this.findCachedView(DrawableIds.purchasedRewardsProgress);
                TextView rewardText = (TextView) RewardProgressView.this.findCachedView(DrawableIds.purchasedRewardText);
                RewardProgressKt.animateUsageProgress(progressBar, rewardText, reward);
                OnCompleteListener listener = RewardProgressView.getCompleteListener(RewardProgressView.this);
                if (listener != null) {
                    listener.onComplete();
                }
            }

            @Override
            public Object invoke() {
                perform();
                return Unit.INSTANCE;
            }
        }

        RewardProgressKt.animateRestoreTimer(progressBar, reward, level, rewardText, new UpdateAction());
    }

    public static void bindReward$default(RewardProgressView view, PurchasedRewardRRO reward, int rewardLevel, boolean updateVisibility, int mask, Object obj) {
        // Bit 4 of mask makes updateVisibility default to true.
        view.bindReward(reward, rewardLevel, (mask & 4) != 0 ? true : updateVisibility);
    }

    /**
     * Searches the hierarchy only when the cache misses. Misses are not stored, so an id that is
     * absent is searched again on every call.
     */
    public View findCachedView(int id) {
        Map<Integer, View> viewCache = this.viewCache;
        View view = viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            if (view == null) {
                view = null;
            } else {
                viewCache.put(id, view);
            }
        }
        return view;
    }

    public final void show(PurchasedRewardRRO reward, int rewardLevel, OnCompleteListener onCompleteListener, boolean updateVisibility) {
        // The listener is stored before binding so that the animation's final step can see it.
        this.completeListener = onCompleteListener;
        bindReward(reward, rewardLevel, updateVisibility);
    }

    public final void bindReward(PurchasedRewardRRO reward, int rewardLevel, boolean updateVisibility) {
        boolean z2 = false;
        this.rewardLevel = rewardLevel;
        // An expired reward with updateVisibility false leaves the view as it is. With it true,
        // the view is shown only when the reward has usage and is otherwise set to GONE.
        if (!RewardExpiryKt.isExpired(reward)) {
            updateProgress(reward);
        } else if (updateVisibility) {
            if (reward.hasUsage()) {
                z2 = true;
            }
            setVisibility(z2 ? View.VISIBLE : View.GONE);
        }
    }
}
