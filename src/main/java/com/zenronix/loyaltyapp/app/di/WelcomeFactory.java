/*
 * Wraps WelcomeModule.providePageConfig as a Dagger Factory, resolving the tracker provider and
 * calling the module on each get().
 */
package com.zenronix.loyaltyapp.app.di;

import no.dravanor.loyaltyapp.components.dmp.tracker.Tracker;
import no.dravanor.loyaltyapp.components.welcome.PageConfig;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/** Provides PageConfig from WelcomeModule.providePageConfig. */
public final class WelcomeFactory implements Factory<PageConfig> {
    private final WelcomeModule module;
    private final Provider<Tracker> trackerProvider;

    public WelcomeFactory(WelcomeModule module, Provider<Tracker> trackerProvider) {
        this.module = module;
        this.trackerProvider = trackerProvider;
    }

    public static Factory<PageConfig> create(WelcomeModule module, Provider<Tracker> trackerProvider) {
        return new WelcomeFactory(module, trackerProvider);
    }

    @Override
    public PageConfig get() {
        // A null PageConfig from the module throws a NullPointerException carrying the message
        // below.
        return Preconditions.checkNotNull(module.providePageConfig(trackerProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
