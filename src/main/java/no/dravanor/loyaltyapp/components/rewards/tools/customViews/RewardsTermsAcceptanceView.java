/*
 * Shows the terms acceptance prompt and forwards taps on its accept and decline rows to functions
 * given by the caller. The layout is inflated in the constructor, and setListeners wires the rows
 * through the cached lookup.
 */
package no.dravanor.loyaltyapp.components.rewards.tools.customViews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.LinkedHashMap;
import java.util.Map;

import no.dravanor.loyaltyapp.components.rewards.DrawableIds;
import no.dravanor.loyaltyapp.components.rewards.RewardsLayouts;

/**
 * Widget for the rewards terms acceptance prompt.
 */
public final class RewardsTermsAcceptanceView extends LinearLayout {

    public Map<Integer, View> viewCache;

    public RewardsTermsAcceptanceView(Context context, AttributeSet attrs) {
        // Mask 12 resets both style arguments to 0 and keeps attrs.
        this(context, attrs, 0, 0, 12, null);
    }

    public RewardsTermsAcceptanceView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        LayoutInflater
                .from(context)
                .inflate(RewardsLayouts.view_rewards_terms_acceptance, this, true);
        // findCachedView depends on this map, so it cannot be used before this line runs.
        viewCache = new LinkedHashMap<>();
    }

    public RewardsTermsAcceptanceView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr, (mask & 8) != 0 ? 0 : defStyleRes);
    }

    private static final void onAcceptClicked(Function0<Unit> onAccept, View view) {
        onAccept.invoke();
    }

    private static final void onDeclineClicked(Function0<Unit> onDecline, View view) {
        onDecline.invoke();
    }

    /**
     * Checks the cache first, then calls findViewById. Only found views are stored, so a missing
     * id is searched again on each call.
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

    /**
     * Each call replaces the earlier handlers on both rows. Both functions are invoked directly on
     * each tap, so both must be set.
     */
    public final void setListeners(Function0<Unit> onAccept, Function0<Unit> onDecline) {
        ((LinearLayout) findCachedView(DrawableIds.termsAccept)).setOnClickListener(view -> onAcceptClicked(onAccept, view));
        ((LinearLayout) findCachedView(DrawableIds.termsDecline)).setOnClickListener(view -> onDeclineClicked(onDecline, view));
    }
}
