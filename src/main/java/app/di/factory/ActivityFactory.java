/*
 * Dagger factory that supplies the AppCompatActivity held by an ActivityModule. It throws a
 * NullPointerException with the fixed message when the module yields null.
 */
package app.di.factory;

import androidx.appcompat.app.AppCompatActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityFactory implements Factory<AppCompatActivity> {
    private final ActivityModule module;

    public ActivityFactory(ActivityModule module) {
        this.module = module;
    }

    public static Factory<AppCompatActivity> create(ActivityModule module) {
        return new ActivityFactory(module);
    }

    @Override
    public AppCompatActivity get() {
        // The module hands back the activity it stored at construction, so this factory returns
        // that same instance each time and never creates one.
        AppCompatActivity activity = module.getActivity();
        Preconditions.checkNotNull(activity, "Cannot return null from a non-@Nullable @Provides method");
        return activity;
    }
}
