/*
 * Produces the link PathConfig through LinkModule.providePathConfig, passing it a Context resolved
 * from its provider on each get(). The module builds a new path table on every call.
 */
package com.zenronix.loyaltyapp.app.di;

import android.content.Context;
import app.deeplink.PathConfig;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/** Provides PathConfig from LinkModule.providePathConfig. */
public final class ProvideStorageFactory implements Factory<PathConfig> {
    private final LinkModule module;
    private final Provider<Context> contextProvider;

    public ProvideStorageFactory(LinkModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static Factory<PathConfig> create(LinkModule module, Provider<Context> contextProvider) {
        return new ProvideStorageFactory(module, contextProvider);
    }

    @Override
    public PathConfig get() {
        // The result is the PathConfig type that ProvideRequestFactory takes, and a null here
        // throws NullPointerException.
        return Preconditions.checkNotNull(module.providePathConfig(contextProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
