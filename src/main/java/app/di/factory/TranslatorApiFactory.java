/*
 * Dagger factory for the TranslatorApi service interface. It resolves Retrofit from its provider
 * and lets AppModule create the proxy, throwing NullPointerException with the fixed message when
 * the result is null.
 */
package app.di.factory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.offers.api.TranslatorApi;

import retrofit2.Retrofit;

public final class TranslatorApiFactory implements Factory<TranslatorApi> {

    private final AppModule module;
    private final Provider<Retrofit> retrofitProvider;

    public TranslatorApiFactory(AppModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    public static Factory<TranslatorApi> create(AppModule module, Provider<Retrofit> retrofitProvider) {
        return new TranslatorApiFactory(module, retrofitProvider);
    }

    @Override
    public TranslatorApi get() {
        // Each call resolves Retrofit and asks it for a new proxy, so a single shared
        // TranslatorApi exists only if this binding is scoped to cache it.
        TranslatorApi translatorApi = module.provideTranslatorApi(retrofitProvider.get());
        Preconditions.checkNotNull(translatorApi, "Cannot return null from a non-@Nullable @Provides method");
        return translatorApi;
    }
}
