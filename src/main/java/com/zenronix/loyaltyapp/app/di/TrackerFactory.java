/*
 * Exposes AppDataModule.provideTracker to the Dagger graph. The factory keeps providers for an
 * Android Context and a TrackerConfig. Each get() resolves both and asks the module for a Tracker.
 */
package com.zenronix.loyaltyapp.app.di;

import android.content.Context;
import no.dravanor.loyaltyapp.components.dmp.tracker.Tracker;
import no.dravanor.loyaltyapp.components.dmp.tracker.TrackerConfig;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/** Provides Tracker from AppDataModule.provideTracker. */
public final class TrackerFactory implements Factory<Tracker> {
    private final AppDataModule module;
    private final Provider<Context> contextProvider;
    private final Provider<TrackerConfig> configProvider;

    public TrackerFactory(AppDataModule module, Provider<Context> contextProvider, Provider<TrackerConfig> configProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
    }

    public static Factory<Tracker> create(AppDataModule module, Provider<Context> contextProvider, Provider<TrackerConfig> configProvider) {
        return new TrackerFactory(module, contextProvider, configProvider);
    }

    @Override
    public Tracker get() {
        // The Context is resolved before the config, in the module's parameter order. A null
        // Tracker raises NullPointerException with the message below.
        return Preconditions.checkNotNull(module.provideTracker(contextProvider.get(), configProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
