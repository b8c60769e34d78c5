package com.zenronix.loyaltyapp.app.di;

import com.zenronix.loyaltyapp.app.NavigationList;
import com.zenronix.loyaltyapp.app.di.module.IdentityModule;
import no.dravanor.loyaltyapp.components.identity.FormVisitor;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/** Provides FormVisitor from IdentityModule.providePostAuthenticationOperation. */
public final class ProvideIdentityServiceFactory implements Factory<FormVisitor> {
    private final IdentityModule module;
    private final Provider<NavigationList> navigationListProvider;

    public ProvideIdentityServiceFactory(IdentityModule module, Provider<NavigationList> navigationListProvider) {
        this.module = module;
        this.navigationListProvider = navigationListProvider;
    }

    public static Factory<FormVisitor> create(IdentityModule module, Provider<NavigationList> navigationListProvider) {
        return new ProvideIdentityServiceFactory(module, navigationListProvider);
    }

    @Override
    public FormVisitor get() {
        return Preconditions.checkNotNull(module.providePostAuthenticationOperation(navigationListProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
