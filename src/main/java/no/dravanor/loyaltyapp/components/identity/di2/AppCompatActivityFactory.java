/*
 * Dagger factory that hands out the AppCompatActivity returned by
 * ActivityModule.getAppCompatActivity; it takes no other inputs.
 */
package no.dravanor.loyaltyapp.components.identity.di2;

import androidx.appcompat.app.AppCompatActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppCompatActivityFactory implements Factory<AppCompatActivity> {
    private final ActivityModule module;

    public AppCompatActivityFactory(ActivityModule module) {
        this.module = module;
    }

    public static Factory<AppCompatActivity> create(ActivityModule module) {
        return new AppCompatActivityFactory(module);
    }

    @Override
    public AppCompatActivity get() {
         AppCompatActivity provideActivity = module.getAppCompatActivity();
         // A null from the module fails here with a NullPointerException rather than later in
         // whatever uses the activity.
         Preconditions.checkNotNull(provideActivity, "Cannot return null from a non-@Nullable @Provides method");
         return (AppCompatActivity)provideActivity;

    }
}
