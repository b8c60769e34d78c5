/*
 * Supplies the OkHttpClient from AppDataModule.provideOkHttpClient. Each get() calls the module
 * again, so whether one client is shared depends on the module or on how this factory is scoped.
 */
package com.zenronix.loyaltyapp.app.di;

import okhttp3.OkHttpClient;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/** Provides OkHttpClient from AppDataModule.provideOkHttpClient. */
public final class OkHttpClientFactory implements Factory<OkHttpClient> {
    private final AppDataModule module;

    public OkHttpClientFactory(AppDataModule module) {
        this.module = module;
    }

    public static Factory<OkHttpClient> create(AppDataModule module) {
        return new OkHttpClientFactory(module);
    }

    @Override
    public OkHttpClient get() {
        // Null is refused with a NullPointerException.
        return Preconditions.checkNotNull(module.provideOkHttpClient(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
