/*
 * Returns the AppCompatActivity that ActivityModule.provideActivity gives, asking the module again
 * on every get() without caching.
 */
package com.zenronix.loyaltyapp.app.di;

import androidx.appcompat.app.AppCompatActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/** Provides the component's screen from ActivityModule.provideActivity. */
public final class ProvideActivityFactory implements Factory<AppCompatActivity> {
    private final ActivityModule module;

    public ProvideActivityFactory(ActivityModule module) {
        this.module = module;
    }

    public static Factory<AppCompatActivity> create(ActivityModule module) {
        return new ProvideActivityFactory(module);
    }

    @Override
    public AppCompatActivity get() {
        // A null from the module throws NullPointerException with the @Provides message.
        return Preconditions.checkNotNull(module.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
