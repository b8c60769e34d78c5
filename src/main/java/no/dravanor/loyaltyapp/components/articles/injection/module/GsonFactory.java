/*
 * Supplies the Gson that NetworkModule configures to handle only @Expose-annotated fields; each
 * get() builds a fresh instance, and a null one raises NullPointerException.
 */
package no.dravanor.loyaltyapp.components.articles.injection.module;

import static dagger.internal.Preconditions.checkNotNull;

import com.google.gson.Gson;

import dagger.internal.Factory;

public final class GsonFactory implements Factory<Gson> {
    private final NetworkModule module;

    public GsonFactory(NetworkModule module) {
        this.module = module;
    }

    public static Factory<Gson> create(NetworkModule module) {
        return new GsonFactory(module);
    }

    @Override
    public Gson get() {
        return checkNotNull(module.provideGson(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
