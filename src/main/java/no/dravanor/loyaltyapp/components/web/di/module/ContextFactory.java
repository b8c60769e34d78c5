/*
 * Supplies the application context that ApplicationModule captured at construction.
 */
package no.dravanor.loyaltyapp.components.web.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextFactory implements Factory<Context> {
    private final ApplicationModule module;

    public ContextFactory(ApplicationModule applicationModule) {
        this.module = applicationModule;
    }

    public static Factory<Context> create(ApplicationModule applicationModule) {
        return new ContextFactory(applicationModule);
    }

    /**
     * Returns the same stored context on each get; a null would throw with this message. The token
     * provider factory receives this provider as its input.
     */
    @Override // javax.inject.Provider
    public Context get() {
        Context provideContext = this.module.provideContext();
        Preconditions.checkNotNull(provideContext, "Cannot return null from a non-@Nullable @Provides method");
        return provideContext;
    }
}
