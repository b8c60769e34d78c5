/*
 * Supplies the ErrorMessageResolver: get() takes a Context from its provider and hands it to
 * AppModule.provideDatabase, which builds two nested error-message mappers on that context.
 */
package no.dravanor.loyaltyapp.components.articles.injection.module;

import static dagger.internal.Preconditions.checkNotNull;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.ui.util.ErrorMessageResolver;

public final class DatabaseFactory implements Factory<ErrorMessageResolver> {
    private final AppModule module;
    private final Provider<Context> contextProvider;

    public DatabaseFactory(AppModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static Factory<ErrorMessageResolver> create(AppModule module, Provider<Context> contextProvider) {
        return new DatabaseFactory(module, contextProvider);
    }

    @Override
    public ErrorMessageResolver get() {
        // A new resolver is built on each get(), since provideDatabase constructs its mappers
        // every call.
        return checkNotNull(module.provideDatabase(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
