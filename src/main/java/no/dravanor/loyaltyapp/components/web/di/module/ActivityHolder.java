/*
 * Keeps the activity a game graph is built for, typed as AppCompatActivity.
 */
package no.dravanor.loyaltyapp.components.web.di.module;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;

public final class ActivityHolder {
    private final AppCompatActivity activity;

    public ActivityHolder(Activity activity) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "activity");
        // Throws ClassCastException unless the given activity is an AppCompatActivity.
        this.activity = (AppCompatActivity) activity;
    }

    public final AppCompatActivity getActivity() {
        return this.activity;
    }
}
