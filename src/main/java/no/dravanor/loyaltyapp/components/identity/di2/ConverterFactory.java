/*
 * Returns the Gson that IdentityModule3.provideGson builds, calling the module on every get()
 * because nothing is stored here; it needs no other providers, and a null result throws
 * NullPointerException.
 */
package no.dravanor.loyaltyapp.components.identity.di2;

import com.google.gson.Gson;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConverterFactory implements Factory<Gson> {
    private final IdentityModule3 module;

    public ConverterFactory(IdentityModule3 module) {
        this.module = module;
    }

    public static Factory<Gson> create(IdentityModule3 module) {
        return new ConverterFactory(module);
    }

    @Override
    public Gson get() {
        Gson gson = module.provideGson();
        Preconditions.checkNotNull(gson, "Cannot return null from a non-@Nullable @Provides method");
        return gson;
    }
}
