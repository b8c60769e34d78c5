/*
 * Supplies the PresenterFactory built by IdentityModule.provideLoginNavigatorFactory. The
 * constructor and the static create only bind the module, and get() asks it anew on every call, so
 * whether callers share one result is up to the module.
 */
package com.zenronix.loyaltyapp.app.di;

import com.zenronix.loyaltyapp.app.di.module.IdentityModule;
import no.dravanor.loyaltyapp.components.identity.session.PresenterFactory;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/** Provides PresenterFactory from IdentityModule.provideLoginNavigatorFactory. */
public final class GuestNavigatorFactory implements Factory<PresenterFactory> {
    private final IdentityModule module;

    public GuestNavigatorFactory(IdentityModule module) {
        this.module = module;
    }

    public static Factory<PresenterFactory> create(IdentityModule module) {
        return new GuestNavigatorFactory(module);
    }

    @Override
    public PresenterFactory get() {
        // A null from the module fails here with a NullPointerException instead of reaching the
        // class that asked for it.
        return Preconditions.checkNotNull(module.provideLoginNavigatorFactory(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
