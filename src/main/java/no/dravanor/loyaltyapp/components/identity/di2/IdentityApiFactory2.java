/*
 * Creates the IdentityApi client by passing an OkHttpClient, a base URL string, a Gson instance
 * and a Config to IdentityModule3.provideIdentityApi. All four are fetched from providers on every
 * get(), in that order. The module result is returned unchanged unless it is null, which throws
 * NullPointerException.
 */
package no.dravanor.loyaltyapp.components.identity.di2;

import com.google.gson.Gson;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.identity.Config;
import no.dravanor.loyaltyapp.components.identity.api.IdentityApi;
import okhttp3.OkHttpClient;

public final class IdentityApiFactory2 implements Factory<IdentityApi> {
    private final IdentityModule3 module;
    private final Provider<OkHttpClient> okHttpClientProvider;
    /**
     * Typed only as Provider<String>, so this class takes whatever string the component supplies
     * and passes it to the module without any check of its form.
     */
    private final Provider<String> baseUrlProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<Config> configProvider;

    public IdentityApiFactory2(IdentityModule3 module, Provider<OkHttpClient> okHttpClientProvider, Provider<String> baseUrlProvider, Provider<Gson> gsonProvider, Provider<Config> configProvider) {
        this.module = module;
        this.okHttpClientProvider = okHttpClientProvider;
        this.baseUrlProvider = baseUrlProvider;
        this.gsonProvider = gsonProvider;
        this.configProvider = configProvider;
    }

    public static Factory<IdentityApi> create(IdentityModule3 module, Provider<OkHttpClient> okHttpClientProvider, Provider<String> baseUrlProvider, Provider<Gson> gsonProvider, Provider<Config> configProvider) {
        return new IdentityApiFactory2(module, okHttpClientProvider, baseUrlProvider, gsonProvider, configProvider);
    }

    @Override
    public IdentityApi get() {
        IdentityApi api = module.provideIdentityApi(okHttpClientProvider.get(), baseUrlProvider.get(), gsonProvider.get(), configProvider.get());
        Preconditions.checkNotNull(api, "Cannot return null from a non-@Nullable @Provides method");
        return api;
    }
}
