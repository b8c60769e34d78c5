/*
 * Produces the AppSettings object from NotificationModule.provideAppSettings, feeding it a Context
 * and a SessionController pulled from their providers at the moment get() runs. Nothing is cached,
 * so each get() returns the new AppOptionsMenu the module builds.
 */
package com.zenronix.loyaltyapp.app.di;

import android.content.Context;
import app.common.AppSettings;
import no.dravanor.loyaltyapp.components.identity.session.SessionController;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/** Provides AppSettings from NotificationModule.provideAppSettings. */
public final class MenuHandlerFactory implements Factory<AppSettings> {
    private final NotificationModule module;
    /**
     * Providers are stored rather than values, so the Context and session are resolved at each
     * get() and not when this factory is made.
     */
    private final Provider<Context> contextProvider;
    private final Provider<SessionController> sessionProvider;

    public MenuHandlerFactory(NotificationModule module, Provider<Context> contextProvider, Provider<SessionController> sessionProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.sessionProvider = sessionProvider;
    }

    public static Factory<AppSettings> create(NotificationModule module, Provider<Context> contextProvider, Provider<SessionController> sessionProvider) {
        return new MenuHandlerFactory(module, contextProvider, sessionProvider);
    }

    @Override
    public AppSettings get() {
        // Context is resolved before the session, and a null result throws NullPointerException.
        return Preconditions.checkNotNull(module.provideAppSettings(contextProvider.get(), sessionProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
