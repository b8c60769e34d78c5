/*
 * Supplies the application-wide Context captured when AppModule was constructed, the same object
 * on every get(), with checkNotNull rejecting a null.
 */
package no.dravanor.loyaltyapp.components.articles.injection.module;

import static dagger.internal.Preconditions.checkNotNull;

import android.content.Context;

import dagger.internal.Factory;

public final class ContextFactory implements Factory<Context> {
    private final AppModule module;

    public ContextFactory(AppModule module) {
        this.module = module;
    }

    public static Factory<Context> create(AppModule module) {
        return new ContextFactory(module);
    }

    @Override
    public Context get() {
        return checkNotNull(module.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
