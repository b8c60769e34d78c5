/*
 * Dagger factory for the Retrofit instance that the API factories here consume. It gathers the
 * config and the auth interceptor from their providers and lets AppModule assemble the client and
 * the Retrofit.
 */
package app.di.factory;

import offers.AppConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.offers.api.AuthInterceptor;

import retrofit2.Retrofit;

public final class RetrofitFactory implements Factory<Retrofit> {
    private final AppModule module;
    private final Provider<AppConfig> configProvider;
    private final Provider<AuthInterceptor> authInterceptorProvider;

    public RetrofitFactory(
            AppModule module,
            Provider<AppConfig> configProvider,
            Provider<AuthInterceptor> authInterceptorProvider) {
        this.module = module;
        this.configProvider = configProvider;
        this.authInterceptorProvider = authInterceptorProvider;
    }

    public static Factory<Retrofit> create(
            AppModule module,
            Provider<AppConfig> configProvider,
            Provider<AuthInterceptor> authInterceptorProvider
    ) {
        return new RetrofitFactory(module, configProvider, authInterceptorProvider);
    }

    @Override
    public Retrofit get() {
        // Unless its provider caches the result, each get() builds a separate OkHttp client and
        // Retrofit, and each one carries the interceptor. The config is resolved before the
        // interceptor.
        Retrofit retrofit = module.provideRetrofit(
                configProvider.get(),
                authInterceptorProvider.get()
        );
        // A null Retrofit fails here with NullPointerException instead of inside each API factory
        // that would call create on it.
        Preconditions.checkNotNull(retrofit, "Cannot return null from a non-@Nullable @Provides method");
        return retrofit;
    }
}
