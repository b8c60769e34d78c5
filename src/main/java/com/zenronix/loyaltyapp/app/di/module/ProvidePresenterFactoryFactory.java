/*
 * Supplies a PresenterFactory by calling IdentityModule.provideGuestNavigatorFactory, so injecting
 * this type gives the dialog-launching factory, not the login-screen one.
 */
package com.zenronix.loyaltyapp.app.di.module;

import no.dravanor.loyaltyapp.components.identity.session.PresenterFactory;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/** Provides PresenterFactory from IdentityModule.provideGuestNavigatorFactory. */
public final class ProvidePresenterFactoryFactory implements Factory<PresenterFactory> {
    private final IdentityModule module;

    public ProvidePresenterFactoryFactory(IdentityModule module) {
        this.module = module;
    }

    public static Factory<PresenterFactory> create(IdentityModule module) {
        return new ProvidePresenterFactoryFactory(module);
    }

    @Override
    public PresenterFactory get() {
        // provideGuestNavigatorFactory builds a new DialogLauncherFactory on each call, so each
        // get() hands out a fresh instance.
        return Preconditions.checkNotNull(module.provideGuestNavigatorFactory(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
