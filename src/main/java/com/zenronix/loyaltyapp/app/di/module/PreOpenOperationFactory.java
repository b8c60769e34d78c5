/*
 * Supplies the PreOpenOperation from AppDataModule: each get() calls providePreOpenOperation anew
 * and turns a null result into a NullPointerException.
 */
package com.zenronix.loyaltyapp.app.di.module;

import app.deeplink.matcher.PreOpenOperation;
import com.zenronix.loyaltyapp.app.di.AppDataModule;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/** Provides PreOpenOperation from AppDataModule.providePreOpenOperation. */
public final class PreOpenOperationFactory implements Factory<PreOpenOperation> {
    private final AppDataModule module;

    public PreOpenOperationFactory(AppDataModule module) {
        this.module = module;
    }

    public static Factory<PreOpenOperation> create(AppDataModule module) {
        return new PreOpenOperationFactory(module);
    }

    @Override
    public PreOpenOperation get() {
        // There are no inputs to resolve, so the result depends only on what the module returns on
        // each call.
        return Preconditions.checkNotNull(module.providePreOpenOperation(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
