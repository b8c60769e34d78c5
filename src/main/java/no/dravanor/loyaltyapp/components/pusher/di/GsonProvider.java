/*
 * Dagger factory that asks PusherModule for a Gson on every get(). Because provideGson builds a
 * new instance each time, no Gson is shared between calls.
 */
package no.dravanor.loyaltyapp.components.pusher.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GsonProvider implements Factory<Gson> {
    private final PusherModule module;

    public GsonProvider(PusherModule module) {
        this.module = module;
    }

    public static Factory<Gson> create(PusherModule module) {
        return new GsonProvider(module);
    }

    @Override
    public Gson get() {
        Gson gson = module.provideGson();
        Preconditions.checkNotNull(gson, "Cannot return null from a non-@Nullable @Provides method");
        return gson;
    }
}
