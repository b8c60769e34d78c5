/*
 * Shows the program terms as a dialog with accept and decline buttons; either button informs the
 * hosting activity through TermsDialogListener and then dismisses the dialog. Views are looked up
 * through a small id-to-view cache that fills on first lookup and empties when the view hierarchy
 * is destroyed.
 */
package no.dravanor.loyaltyapp.components.rewards.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import no.dravanor.loyaltyapp.components.rewards.DrawableIds;
import no.dravanor.loyaltyapp.components.rewards.RewardsLayouts;

public final class TermsDialogFragment extends DialogFragment {

    /**
     * Keyed by view id; holds views from the current hierarchy only, since onDestroyView clears
     * it.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    public void clearViewCache() {


        viewCache.clear();
    }

    /**
     * Returns the cached view, or looks the id up in getView() and caches the hit. Returns null
     * without caching when the fragment has no view yet or the id is absent, so a later call tries
     * again.
     */
    public View findCachedView(int i) {
        View findViewById;
        Map<Integer, View> map = viewCache;
        View view = map.get(i);

        if (view == null) {
            View view2 = getView();

            if (view2 != null) {
                findViewById = view2.findViewById(i);
                if (findViewById != null) {
                    map.put(i, findViewById);
                    return findViewById;
                }
            }

            view = null;
        }

        return view;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        return inflater.inflate(RewardsLayouts.terms_dialog, container);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing once the hierarchy is gone keeps a recreated view from getting the old buttons
        // out of the cache.
        this.clearViewCache();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // The hosting activity must implement TermsDialogListener or this cast throws
        // ClassCastException; a null activity gives a null listener, which both click handlers
        // skip.
        TermsDialogListener listener = (TermsDialogListener) this.getActivity();
        TermsDialogFragment fragment = this;
        ((LinearLayout) this.findCachedView(DrawableIds.accept_button))
                .setOnClickListener((buttonView) -> onAcceptClick(listener, fragment, buttonView));
        ((LinearLayout) this.findCachedView(DrawableIds.decline_button))
                .setOnClickListener((buttonView) -> onDeclineClick(listener, fragment, buttonView));
    }

    /**
     * Calls onAccept when a listener exists, then dismisses in either case; onDeclineClick follows
     * the same pattern with onDecline.
     */
    private static final void onAcceptClick(TermsDialogListener termsDialogListener, TermsDialogFragment this$0, View v) {

        Intrinsics.checkNotNullParameter(this$0, "this$0");
        if (termsDialogListener != null) {
            termsDialogListener.onAccept();
        }

        this$0.dismiss();

    }

    private static final void onDeclineClick(TermsDialogListener termsDialogListener, TermsDialogFragment this$0, View v) {

        Intrinsics.checkNotNullParameter(this$0, "this$0");
        if (termsDialogListener != null) {
            termsDialogListener.onDecline();
        }

        this$0.dismiss();

    }

    public interface TermsDialogListener {

        void onAccept();

        void onDecline();
    }
}
