/*
 * Returns the MainNavigationDelegateFactory from AppDataModule.provideMainNavigation, asking the
 * module again on each get() with no caching.
 */
package com.zenronix.loyaltyapp.app.di;

import app.ui.util.navigation.MainNavigationDelegateFactory;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/** Provides MainNavigationDelegateFactory from AppDataModule.provideMainNavigation. */
public final class NavigationFactory implements Factory<MainNavigationDelegateFactory> {
    private final AppDataModule module;

    public NavigationFactory(AppDataModule module) {
        this.module = module;
    }

    public static Factory<MainNavigationDelegateFactory> create(AppDataModule module) {
        return new NavigationFactory(module);
    }

    @Override
    public MainNavigationDelegateFactory get() {
        // A null from the module is rejected here with a NullPointerException naming the
        // non-@Nullable @Provides rule.
        return Preconditions.checkNotNull(module.provideMainNavigation(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
