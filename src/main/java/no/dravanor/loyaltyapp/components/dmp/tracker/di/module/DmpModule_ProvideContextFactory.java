/*
 * Dagger factory that returns the context the module was constructed with; it needs no other
 * provider.
 */
package no.dravanor.loyaltyapp.components.dmp.tracker.di.module;

import android.content.Context;

public final class DmpModule_ProvideContextFactory implements dagger.internal.Factory<Context> {
    private final DmpModule module;

    public DmpModule_ProvideContextFactory(DmpModule dmpModule) {
        this.module = dmpModule;
    }

    public static dagger.internal.Factory<Context> create(DmpModule dmpModule) {
        return new DmpModule_ProvideContextFactory(dmpModule);
    }

    @Override
    public Context get() {
        Context provideContext = this.module.provideContext();
        // A null context fails here with this message, not later in the preference or DbHelper
        // factories.
        dagger.internal.Preconditions.checkNotNull(provideContext, "Cannot return null from a non-@Nullable @Provides method");
        return (Context) provideContext;
    }
}
