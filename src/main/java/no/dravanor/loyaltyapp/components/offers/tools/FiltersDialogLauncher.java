/*
 * Singleton that shows the filter dialog over a given activity. Each call creates a fresh
 * cancelable FilterDialogFragment and adds it under a fixed tag.
 */
package no.dravanor.loyaltyapp.components.offers.tools;

import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import kotlin.jvm.internal.Intrinsics;
import no.dravanor.loyaltyapp.components.offers.views.offers.filters.FilterDialogFragment;

public final class FiltersDialogLauncher {
    public static final FiltersDialogLauncher INSTANCE = new FiltersDialogLauncher();

    private FiltersDialogLauncher() {
    }

    public final void showFiltersDialog(AppCompatActivity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        try {
            FragmentManager fm = activity.getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(fm, "activity.supportFragmentManager");
            DialogFragment dialogFragment = FilterDialogFragment.Companion.newInstance();
            dialogFragment.setCancelable(true);
            // The show call throws IllegalStateException when the activity's state is already
            // saved or the activity is shutting down. That case is only logged at debug level, so
            // the dialog simply does not appear.
            dialogFragment.show(fm, "FiltersDialogFragment");
        } catch (IllegalStateException e) {
            Log.d(activity.getClass().getSimpleName(), "Tried to open dialog after activity was shut down");
        }
    }
}
