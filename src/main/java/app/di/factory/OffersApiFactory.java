/*
 * Dagger factory for the OffersApi service interface. It takes Retrofit from its provider and lets
 * AppModule create the proxy, throwing NullPointerException with the fixed message when that is
 * null.
 */
package app.di.factory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.offers.api.OffersApi;

import retrofit2.Retrofit;

public final class OffersApiFactory implements Factory<OffersApi> {

    private final AppModule module;
    private final Provider<Retrofit> retrofitProvider;

    public OffersApiFactory(AppModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    public static Factory<OffersApi> create(AppModule module, Provider<Retrofit> retrofitProvider) {
        return new OffersApiFactory(module, retrofitProvider);
    }

    @Override
    public OffersApi get() {
        // Retrofit is resolved on every call, and each AppModule call creates a fresh proxy, so
        // any reuse across callers must come from scoping.
        OffersApi publicApi = module.provideOffersApi(retrofitProvider.get());
        Preconditions.checkNotNull(publicApi, "Cannot return null from a non-@Nullable @Provides method");
        return publicApi;
    }
}
