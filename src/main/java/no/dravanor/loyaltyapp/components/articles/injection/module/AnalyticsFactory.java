/*
 * Supplies AppSettings to the Dagger graph: each get() calls AppModule.provideAnalytics, which
 * reads the settings from the ArticlesApplication, and checkNotNull turns a null result into a
 * NullPointerException.
 */
package no.dravanor.loyaltyapp.components.articles.injection.module;

import static dagger.internal.Preconditions.checkNotNull;

import dagger.internal.Factory;

import app.common.AppSettings;

public final class AnalyticsFactory implements Factory<AppSettings> {
    private final AppModule module;

    public AnalyticsFactory(AppModule module) {
        this.module = module;
    }

    public static Factory<AppSettings> create(AppModule module) {
        return new AnalyticsFactory(module);
    }

    @Override
    public AppSettings get() {
        return checkNotNull(module.provideAnalytics(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
