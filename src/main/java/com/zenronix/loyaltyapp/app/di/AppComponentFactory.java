/*
 * Supplies AppOpenListener by passing the App from its provider to
 * AppDataModule.provideAppOpenListener. That method returns the App itself, so app-open callbacks
 * go to the application object.
 */
package com.zenronix.loyaltyapp.app.di;

import app.deeplink.matcher.AppOpenListener;
import com.zenronix.loyaltyapp.app.App;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/** Provides AppOpenListener from AppDataModule.provideAppOpenListener. */
public final class AppComponentFactory implements Factory<AppOpenListener> {
    private final AppDataModule module;
    private final Provider<App> appProvider;

    public AppComponentFactory(AppDataModule module, Provider<App> appProvider) {
        this.module = module;
        this.appProvider = appProvider;
    }

    public static Factory<AppOpenListener> create(AppDataModule module, Provider<App> appProvider) {
        return new AppComponentFactory(module, appProvider);
    }

    @Override
    public AppOpenListener get() {
        // If the module ever returns null, checkNotNull throws a NullPointerException with this
        // message instead of injecting null.
        return Preconditions.checkNotNull(module.provideAppOpenListener(appProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
