/*
 * Shows the rewards component's dialogs through one shared instance. Each method builds a new
 * dialog fragment, sets whether it can be cancelled, and shows it on the activity's support
 * fragment manager under a fixed tag. An IllegalStateException from showing, which the fragment
 * library raises when a transaction is committed after the activity's state is saved, is caught
 * and logged at debug level under the activity's class name, so the dialog is silently skipped.
 */
package no.dravanor.loyaltyapp.components.rewards.tools;

import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import no.dravanor.loyaltyapp.components.rewards.fragments.ConfirmDialogFragment;
import no.dravanor.loyaltyapp.components.rewards.fragments.InfoDialogFragment;
import no.dravanor.loyaltyapp.components.rewards.fragments.NoticeDialogFragment;
import no.dravanor.loyaltyapp.components.rewards.fragments.TermsDialogFragment;
import no.dravanor.loyaltyapp.components.rewards.views.shop.rewardToPurchase.ConfirmPurchaseDialogFragment;
import no.dravanor.loyaltyapp.components.rewards.views.shop.rewardToPurchase.RewardPurchaseDialogFragment;

/** Shows the dialogs of the rewards component */
public final class DialogHelper {

    /**
     * Eager singleton; the private constructor keeps it the only instance.
     */
    public static final DialogHelper INSTANCE = new DialogHelper();

    private DialogHelper() {
    }

    public final void showMaximumPointsDialog(AppCompatActivity activity) {
        try {
            DialogFragment dialog = new InfoDialogFragment();
            // A cancelable dialog can be dismissed with back or by tapping outside it.
            dialog.setCancelable(true);
            dialog.show(activity.getSupportFragmentManager(), "MaximumPointsReachedDialog");

        } catch (IllegalStateException unused) {
            // Catching only this exception lets any other failure still propagate.
            Log.d(activity.getClass().getSimpleName(), "Tried to open dialog after activity was shut down");
        }
    }

    public final void showLevelReachedDialog(AppCompatActivity activity, boolean lastLevel) {
        try {
            DialogFragment dialog;
            FragmentManager fragmentManager;
            String tag;
            // The last level gets a ConfirmDialogFragment, any other level a NoticeDialogFragment,
            // each under its own tag.
            if (lastLevel){
                dialog = new ConfirmDialogFragment();
                dialog.setCancelable(true);
                fragmentManager = activity.getSupportFragmentManager();
                tag = "MaximumLevelReachedDialog";
            } else {
                dialog = new NoticeDialogFragment();
                dialog.setCancelable(true);
                fragmentManager = activity.getSupportFragmentManager();
                tag = "NewLevelReachedDialog";
            }

            dialog.show(fragmentManager, tag);

        } catch (IllegalStateException unused) {
            Log.d(activity.getClass().getSimpleName(), "Tried to open dialog after activity was shut down");
        }
    }

    public final void showOptOutDialog(AppCompatActivity activity) {
        try {
            DialogFragment dialog = new TermsDialogFragment();
            // Not cancelable, so back and outside taps do not dismiss it.
            dialog.setCancelable(false);
            dialog.show(activity.getSupportFragmentManager(), "OptOutConfirmDialog");

        } catch (IllegalStateException unused) {
            Log.d(activity.getClass().getSimpleName(), "Tried to open dialog after activity was shut down");
        }
    }

    /* Shown to confirm if a user wants to buy the product */
    public final void showPurchaseConfirmDialog(AppCompatActivity activity, int points, String productName) {
        try {
            ConfirmPurchaseDialogFragment dialog = new ConfirmPurchaseDialogFragment();
            dialog.setCancelable(false);
            // Points and name travel as fragment arguments under the dialog's own keys, which the
            // fragment library keeps when it recreates the fragment.
            Bundle args = new Bundle();
            args.putInt(ConfirmPurchaseDialogFragment.Companion.getPointsKey(), points);
            args.putString(ConfirmPurchaseDialogFragment.Companion.getNameKey(), productName);
            dialog.setArguments(args);
            dialog.show(activity.getSupportFragmentManager(), "PurchaseRewardConfirmDialog");

        } catch (IllegalStateException unused) {
            Log.d(activity.getClass().getSimpleName(), "Tried to open dialog after activity was shut down");
        }
    }

    public final void showRewardPurchasedDialog(AppCompatActivity activity) {
        try {
            DialogFragment dialog = new RewardPurchaseDialogFragment();
            dialog.setCancelable(true);
            dialog.show(activity.getSupportFragmentManager(), "RewardPurchasedDialog");

        } catch (IllegalStateException unused) {
            Log.d(activity.getClass().getSimpleName(), "Tried to open dialog after activity was shut down");
        }
    }
}
