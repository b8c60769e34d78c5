package no.dravanor.loyaltyapp.components.pusher.di;

import android.content.Context;

import g.b.b;
import g.b.d_2;

public final class ContextProvider implements b<Context> {
    private final PusherModule module;

    public ContextProvider(PusherModule module) {
        this.module = module;
    }

    public static b<Context> create(PusherModule module) {
        return new ContextProvider(module);
    }

    @Override
    public Context get() {
        Context context = module.getContext();
        d_2.b(context, "Cannot return null from a non-@Nullable @Provides method");
        return context;
    }
}
