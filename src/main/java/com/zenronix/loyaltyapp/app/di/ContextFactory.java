/*
 * Hands out the Context that AppDataModule.provideContext returns; every get() calls the module
 * again and keeps nothing between calls.
 */
package com.zenronix.loyaltyapp.app.di;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/** Provides Context from AppDataModule.provideContext. */
public final class ContextFactory implements Factory<Context> {
    private final AppDataModule module;

    public ContextFactory(AppDataModule module) {
        this.module = module;
    }

    public static Factory<Context> create(AppDataModule module) {
        return new ContextFactory(module);
    }

    @Override
    public Context get() {
        // checkNotNull throws a NullPointerException carrying this message if the module returns
        // null.
        return Preconditions.checkNotNull(module.provideContext(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
