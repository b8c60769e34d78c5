/*
 * Supplies the AppCompatActivity kept by an ActivityHolder to the game graph's navigation delegate
 * factory.
 */
package no.dravanor.loyaltyapp.components.web.di.module;

import androidx.appcompat.app.AppCompatActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityFactory implements Factory<AppCompatActivity> {
    private final ActivityHolder holder;

    public ActivityFactory(ActivityHolder activityHolder) {
        this.holder = activityHolder;
    }

    public static Factory<AppCompatActivity> create(ActivityHolder activityHolder) {
        return new ActivityFactory(activityHolder);
    }

    /**
     * Reads the holder on each call rather than caching. Throws a NullPointerException with this
     * message if the holder returns null.
     */
    @Override // javax.inject.Provider
    public AppCompatActivity get() {
        AppCompatActivity activity = this.holder.getActivity();
        Preconditions.checkNotNull(activity, "Cannot return null from a non-@Nullable @Provides method");
        return activity;
    }
}
