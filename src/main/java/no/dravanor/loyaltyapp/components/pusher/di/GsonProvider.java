package no.dravanor.loyaltyapp.components.pusher.di;

import f.e.c.f_2;

import g.b.b;
import g.b.d_2;

public final class GsonProvider implements b<f_2> {
    private final PusherModule module;

    public GsonProvider(PusherModule module) {
        this.module = module;
    }

    public static b<f_2> create(PusherModule module) {
        return new GsonProvider(module);
    }

    @Override
    public f_2 get() {
        f_2 gson = module.provideGson();
        d_2.b(gson, "Cannot return null from a non-@Nullable @Provides method");
        return gson;
    }
}
