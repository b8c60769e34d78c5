/*
 * Shows a confirmation dialog with a reward's price in points and its name, and passes the user's
 * choice to the hosting activity. The price and name come in through the fragment arguments in
 * onCreate, are written back in onSaveInstanceState under the same keys, and are put on screen in
 * onViewCreated. Each button calls the activity, cast to PurchaseDialogListener, and then
 * dismisses the dialog. Views are looked up through a per-fragment cache that is emptied in
 * onDestroyView, so views from a destroyed layout are not reused.
 */
package no.dravanor.loyaltyapp.components.rewards.views.shop.rewardToPurchase;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import java.util.LinkedHashMap;
import java.util.Map;

import no.dravanor.loyaltyapp.components.rewards.RewardIds;
import no.dravanor.loyaltyapp.components.rewards.RewardStrings;
import no.dravanor.loyaltyapp.components.rewards.RewardsLayouts;

public final class ConfirmPurchaseDialogFragment extends DialogFragment {
    /**
     * Keys shared by the arguments bundle and the saved state, so both are read the same way in
     * onCreate.
     */
    private static final String pointsKey = "POINTS";
    private static final String nameKey = "NAME";
    public static final Companion Companion = new Companion();
    private int points;
    private String name;
    /**
     * Maps a view id to its found view; it is filled lazily by findCachedView and cleared when the
     * view hierarchy is destroyed.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    /**
     * The listener is null when the fragment has no activity, and then only the dismiss happens;
     * the dialog closes whether or not anyone is told.
     */
    private static final void onConfirmClicked(PurchaseDialogListener listener, ConfirmPurchaseDialogFragment this$0, View it) {
        if (listener != null) {
            listener.onConfirmClick();
        }

        this$0.dismiss();
    }

    private static final void onCancelClicked(PurchaseDialogListener listener, ConfirmPurchaseDialogFragment this$0, View it) {
        if (listener != null) {
            listener.onCancelClick();
        }

        this$0.dismiss();
    }

    public void clearViewCache() {
        this.viewCache.clear();
    }

    /**
     * Returns the cached view if there is one, otherwise searches the fragment's root view. It
     * returns null before onCreateView has produced a root or when the id is absent, and misses
     * are not cached, so a later call searches again.
     */
    public View findCachedView(int resId) {
        Map<Integer, View> cache = this.viewCache;
        View view = cache.get(resId);
        if (view == null) {
            View cachedView = getView();
            view = null;
            if (cachedView != null) {
                View found;
                if ((found = cachedView.findViewById(resId)) != null) {
                    cache.put(resId, found);
                    view = found;
                }
            }
        }

        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = this.getArguments();
        if (args != null) {
            // Bundle.getInt yields 0 when the key is missing, so a dialog built without a price
            // shows 0.
            this.points = args.getInt(ConfirmPurchaseDialogFragment.Companion.getPointsKey());
            String savedName = args.getString(ConfirmPurchaseDialogFragment.Companion.getNameKey());
            // A missing name becomes an empty string, so the name line is blank rather than null.
            if (savedName == null) {
                savedName = "";
            }

            this.name = savedName;
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(RewardsLayouts.dialog_confirm_purchase, container);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearViewCache();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(ConfirmPurchaseDialogFragment.Companion.getPointsKey(), this.points);
        outState.putString(ConfirmPurchaseDialogFragment.Companion.getNameKey(), this.name);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The hosting activity must implement PurchaseDialogListener, otherwise this cast throws
        // ClassCastException; RewardToPurchaseActivity implements it.
        PurchaseDialogListener listener = (PurchaseDialogListener) this.getActivity();
        ((LinearLayout) this.findCachedView(RewardIds.rewardToPurchaseDialogConfirm)).setOnClickListener((v) -> onConfirmClicked(listener, this, v));
        ((LinearLayout) this.findCachedView(RewardIds.rewardToPurchaseDialogCancel)).setOnClickListener((v) -> onCancelClicked(listener, this, v));
        TextView textView = (TextView) this.findCachedView(RewardIds.rewardToPurchaseDialogPoints);
        // For 250 points the text is "250 " followed by the localized points label.
        StringBuilder pointsText = (new StringBuilder()).append(this.points).append(' ');
        Context context = this.getContext();
        textView.setText(pointsText.append(context == null ? null : context.getString(RewardStrings.rewards_points)).toString());
        textView = (TextView) this.findCachedView(RewardIds.rewardToPurchaseDialogName);
        String rewardName = this.name;

        textView.setText(rewardName);
    }

    public interface PurchaseDialogListener {
        void onConfirmClick();

        void onCancelClick();
    }

    /**
     * Exposes the private keys so code that builds this fragment's arguments uses the same names
     * as onCreate.
     */
    public static final class Companion {
        private Companion() {
        }

        public final String getPointsKey() {
            return pointsKey;
        }

        public final String getNameKey() {
            return nameKey;
        }
    }
}
