/*
 * Dagger factory handing out the Context stored in PusherModule; it needs no providers because the
 * module already holds the Context.
 */
package no.dravanor.loyaltyapp.components.pusher.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextProvider implements Factory<Context> {
    private final PusherModule module;

    public ContextProvider(PusherModule module) {
        this.module = module;
    }

    public static Factory<Context> create(PusherModule module) {
        return new ContextProvider(module);
    }

    @Override
    public Context get() {
        Context context = module.getContext();
        // A null context would fail here, though the module constructor already rejects null.
        Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable @Provides method");
        return context;
    }
}
