/*
 * Creates the AccessTokenProvider for the core graph by passing the context from its provider into
 * ApplicationModule.provideAuthenticator.
 */
package no.dravanor.loyaltyapp.components.web.di.module;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import no.dravanor.loyaltyapp.components.web.AccessTokenProvider;

public final class AuthenticatorFactory implements Factory<AccessTokenProvider> {
    private final Provider<Context> contextProvider;
    private final ApplicationModule module;

    public AuthenticatorFactory(ApplicationModule applicationModule, Provider<Context> contextProvider) {
        this.module = applicationModule;
        this.contextProvider = contextProvider;
    }

    public static Factory<AccessTokenProvider> create(ApplicationModule applicationModule, Provider<Context> contextProvider) {
        return new AuthenticatorFactory(applicationModule, contextProvider);
    }

    /**
     * Pulls the context first, so a null from the context provider fails there, before the module
     * is called. A null result fails here with this message. The core component wraps this factory
     * in DoubleCheck, so the work runs once.
     */
    @Override // javax.inject.Provider
    public AccessTokenProvider get() {
        AccessTokenProvider provideAuthenticator = this.module.provideAuthenticator(this.contextProvider.get());
        Preconditions.checkNotNull(provideAuthenticator, "Cannot return null from a non-@Nullable @Provides method");
        return provideAuthenticator;
    }
}
