/*
 * Supplies the App that AppDataModule was built with. get() returns that same instance every time,
 * so every App dependency is the one application object.
 */
package com.zenronix.loyaltyapp.app.di;

import com.zenronix.loyaltyapp.app.App;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/** Provides App from AppDataModule.provideApp. */
public final class AppFactory implements Factory<App> {
    private final AppDataModule module;

    public AppFactory(AppDataModule module) {
        this.module = module;
    }

    public static Factory<App> create(AppDataModule module) {
        return new AppFactory(module);
    }

    @Override
    public App get() {
        // The module returns whatever its constructor received. A null App therefore surfaces here
        // as a NullPointerException with this message.
        return Preconditions.checkNotNull(module.provideApp(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
