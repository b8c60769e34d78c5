/*
 * Rewards info panel with a collapsible details section and an opt-out action. show makes the
 * panel visible with the details collapsed and can animate the container in; the more view reveals
 * the details with the same show animation. Tapping the background or close runs the hide
 * animation. Its listener marks the animation as running and sets the view to GONE when it ends,
 * and hide ignores calls in between. Opt-out only calls the function set through
 * setOptOutListener.
 */
package no.dravanor.loyaltyapp.components.rewards.tools.customViews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.LinkedHashMap;
import java.util.Map;

import no.dravanor.loyaltyapp.components.rewards.AttrIds;
import no.dravanor.loyaltyapp.components.rewards.DrawableIds;
import no.dravanor.loyaltyapp.components.rewards.RewardsLayouts;

/**
 * Widget for Rewards Info display.
 */
public final class RewardsInfoView extends LinearLayout {

    /**
     * True from the start to the end of the hide animation, kept in step by hideAnim's listener.
     */
    private boolean hideAnimRunning;
    /**
     * Called on opt-out taps; while it is null a tap does nothing.
     */
    private Function0<Unit> optOutListener;
    public Map<Integer, View> viewCache;
    /**
     * Used both by show for the container and by revealInfo for the details section.
     */
    private final Animation showAnim;
    private final Animation hideAnim;

    public RewardsInfoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 0, 12, null);
    }

    public RewardsInfoView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.showAnim = AnimationUtils.loadAnimation(context, AttrIds.rewards_info_show);

        Animation hideAnimation = AnimationUtils.loadAnimation(context, AttrIds.rewards_info_hide);
        // Only this listener sets the view to GONE after hiding. It also clears the running flag
        // so that a later hide can start again.
        hideAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationStart(Animation animation) {
                RewardsInfoView.this.setHideAnimRunning(true);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                RewardsInfoView.this.setVisibility(View.GONE);
                RewardsInfoView.this.setHideAnimRunning(false);
            }
        });
        this.hideAnim = hideAnimation;

        LayoutInflater
                .from(context)
                .inflate(RewardsLayouts.view_rewards_info, this, true);
        // findCachedView depends on this map, so it cannot be used before this line.
        viewCache = new LinkedHashMap<>();
    }

    public RewardsInfoView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes, int mask, DefaultConstructorMarker marker) {
        // Bits 2, 4 and 8 of mask replace attrs with null and the style values with 0. The
        // two-argument constructor passes 12, so only the style values are reset.
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr, (mask & 8) != 0 ? 0 : defStyleRes);
    }

    private static final void onDismissClicked(RewardsInfoView infoView, View view) {
        infoView.hide();
    }

    private static final void onOverlayClicked(RewardsInfoView infoView, View view) {
        infoView.hide();
    }

    private static final void onInfoClicked(RewardsInfoView infoView, View view) {
        infoView.revealInfo();
    }

    /**
     * Reads the listener at click time, so a listener set after inflation still applies.
     */
    private static final void onOptOutClicked(RewardsInfoView infoView, View view) {
        Function0<Unit> optOutListener = infoView.optOutListener;
        if (optOutListener != null) {
            optOutListener.invoke();
        }
    }

    /**
     * Plays the show animation on the details only, not on the whole container.
     */
    private final void revealInfo() {
        int detailsId = DrawableIds.rewardsInfoDetails;
        ((LinearLayout) findCachedView(detailsId)).setVisibility(View.VISIBLE);
        ((LinearLayout) findCachedView(detailsId)).startAnimation(this.showAnim);
    }

    /**
     * Checks the cache first and then calls findViewById, storing only views that are found.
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

    public final void hide() {
        // A hide requested while the animation runs is ignored, so repeated taps do not restart
        // it.
        if (!this.hideAnimRunning) {
            ((RelativeLayout) findCachedView(DrawableIds.rewardsInfoContainer)).startAnimation(this.hideAnim);
        }
    }

    public final Animation getHideAnim() {
        return this.hideAnim;
    }

    public final boolean getHideAnimRunning() {
        return this.hideAnimRunning;
    }

    public final Function0<Unit> getOptOutListener() {
        return this.optOutListener;
    }

    public final Animation getShowAnim() {
        return this.showAnim;
    }

    public final void show(boolean animate) {
        // The details start collapsed on each show; only the more view opens them.
        setVisibility(View.VISIBLE);
        ((LinearLayout) findCachedView(DrawableIds.rewardsInfoDetails)).setVisibility(View.GONE);
        if (animate) {
            ((RelativeLayout) findCachedView(DrawableIds.rewardsInfoContainer)).startAnimation(this.showAnim);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // These click handlers are attached only when this view is itself inflated from XML, since
        // that is when onFinishInflate runs. Background and close both hide, more reveals the
        // details, and opt-out calls the listener.
        final RewardsInfoView view = this;
        ((LinearLayout) findCachedView(DrawableIds.rewardsInfoBackground)).setOnClickListener(view1 -> onDismissClicked(view, view1));
        ((TextView) findCachedView(DrawableIds.rewardsInfoClose)).setOnClickListener(view1 -> onOverlayClicked(view, view1));
        ((TextView) findCachedView(DrawableIds.rewardsInfoMore)).setOnClickListener(view1 -> onInfoClicked(view, view1));
        ((TextView) findCachedView(DrawableIds.rewardsOptOut)).setOnClickListener(view1 -> onOptOutClicked(view, view1));
    }

    public final void setHideAnimRunning(boolean running) {
        this.hideAnimRunning = running;
    }

    public final void setOptOutListener(Function0<Unit> listener) {
        this.optOutListener = listener;
    }
}
