/*
 * Provides the FormVisitor that IdentityModule.providePostAuthenticationOperation returns for a
 * NavigationList and the App object. Both are pulled from their providers only inside get(), and
 * each get() calls the module afresh.
 */
package com.zenronix.loyaltyapp.app.di;

import com.zenronix.loyaltyapp.app.App;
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
    /**
     * Provider of the App itself, resolved at get() time like the navigation list.
     */
    private final Provider<App> appProvider;

    public ProvideIdentityServiceFactory(IdentityModule module, Provider<NavigationList> navigationListProvider,
                                         Provider<App> appProvider) {
        this.module = module;
        this.navigationListProvider = navigationListProvider;
        this.appProvider = appProvider;
    }

    public static Factory<FormVisitor> create(IdentityModule module, Provider<NavigationList> navigationListProvider,
                                              Provider<App> appProvider) {
        return new ProvideIdentityServiceFactory(module, navigationListProvider, appProvider);
    }

    @Override
    public FormVisitor get() {
        // The navigation list is resolved before the App, and a null FormVisitor is turned into a
        // NullPointerException here.
        return Preconditions.checkNotNull(module.providePostAuthenticationOperation(navigationListProvider.get(), appProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
