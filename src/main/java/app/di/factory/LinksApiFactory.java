/*
 * Dagger factory for the LinksApi service interface. It takes the shared Retrofit from its
 * provider and lets AppModule turn it into a proxy, failing with NullPointerException if none is
 * returned.
 */
package app.di.factory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.offers.api.LinksApi;

import retrofit2.Retrofit;

public final class LinksApiFactory implements Factory<LinksApi> {

    private final AppModule module;
    private final Provider<Retrofit> retrofitProvider;

    public LinksApiFactory(AppModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    public static Factory<LinksApi> create(AppModule module, Provider<Retrofit> retrofitProvider) {
        return new LinksApiFactory(module, retrofitProvider);
    }

    @Override
    public LinksApi get() {
        // Each call resolves Retrofit again and asks it for a new proxy; whether callers share one
        // LinksApi depends on how this factory's binding is scoped.
        LinksApi publicApi = module.provideLinksApi(retrofitProvider.get());
        Preconditions.checkNotNull(publicApi, "Cannot return null from a non-@Nullable @Provides method");
        return publicApi;
    }
}
