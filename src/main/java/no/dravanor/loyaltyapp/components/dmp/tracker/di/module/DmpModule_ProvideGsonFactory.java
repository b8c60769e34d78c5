/*
 * Dagger factory that asks the module for a new Gson limited to fields marked @Expose, with the
 * shared date pattern.
 */
package no.dravanor.loyaltyapp.components.dmp.tracker.di.module;

public final class DmpModule_ProvideGsonFactory implements dagger.internal.Factory<com.google.gson.Gson> {
    private final DmpModule module;

    public DmpModule_ProvideGsonFactory(DmpModule dmpModule) {
        this.module = dmpModule;
    }

    public static dagger.internal.Factory<com.google.gson.Gson> create(DmpModule dmpModule) {
        return new DmpModule_ProvideGsonFactory(dmpModule);
    }

    @Override
    public com.google.gson.Gson get() {
        com.google.gson.Gson provideGson = this.module.provideGson();
        // A null Gson fails here with this message, before the Retrofit service or the marshaller
        // receives it.
        dagger.internal.Preconditions.checkNotNull(provideGson, "Cannot return null from a non-@Nullable @Provides method");
        return (com.google.gson.Gson) provideGson;
    }
}
