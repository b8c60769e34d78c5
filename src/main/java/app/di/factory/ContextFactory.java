/*
 * Dagger factory supplying the application Context that AppModule captured from the Application.
 */
package app.di.factory;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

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
        // AppModule stores the application context in its constructor, so every call returns that
        // same instance, never an activity context.
        Context appContext = module.getAppContext();
        Preconditions.checkNotNull(appContext, "Cannot return null from a non-@Nullable @Provides method");
        return appContext;
    }
}
