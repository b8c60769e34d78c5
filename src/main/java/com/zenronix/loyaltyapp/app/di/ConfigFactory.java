/*
 * Supplies Gson from AppDataModule.provideGson, which builds a default-configured instance on
 * every get().
 */
package com.zenronix.loyaltyapp.app.di;

import com.google.gson.Gson;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/** Provides Gson from AppDataModule.provideGson. */
public final class ConfigFactory implements Factory<Gson> {
    private final AppDataModule module;

    public ConfigFactory(AppDataModule module) {
        this.module = module;
    }

    public static Factory<Gson> create(AppDataModule module) {
        return new ConfigFactory(module);
    }

    @Override
    public Gson get() {
        // checkNotNull turns a null from the module into a NullPointerException carrying this
        // message.
        return Preconditions.checkNotNull(module.provideGson(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
