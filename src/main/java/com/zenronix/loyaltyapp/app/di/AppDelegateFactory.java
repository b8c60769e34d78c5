/*
 * Supplies NavigationList to the graph. get() takes the SessionController from its provider, and
 * AppDataModule.provideNavigationList builds a new NavigationList around it on every call.
 */
package com.zenronix.loyaltyapp.app.di;

import com.zenronix.loyaltyapp.app.NavigationList;
import no.dravanor.loyaltyapp.components.identity.session.SessionController;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/** Provides NavigationList from AppDataModule.provideNavigationList. */
public final class AppDelegateFactory implements Factory<NavigationList> {
    private final AppDataModule module;
    private final Provider<SessionController> sessionProvider;

    public AppDelegateFactory(AppDataModule module, Provider<SessionController> sessionProvider) {
        this.module = module;
        this.sessionProvider = sessionProvider;
    }

    public static Factory<NavigationList> create(AppDataModule module, Provider<SessionController> sessionProvider) {
        return new AppDelegateFactory(module, sessionProvider);
    }

    @Override
    public NavigationList get() {
        // A null result would fail here with a NullPointerException carrying this message.
        return Preconditions.checkNotNull(module.provideNavigationList(sessionProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
