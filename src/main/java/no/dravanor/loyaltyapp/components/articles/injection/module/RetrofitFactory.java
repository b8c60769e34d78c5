/*
 * Supplies the Retrofit instance for the articles API: get() collects the config, an OkHttpClient
 * and a Gson from providers and passes them to NetworkModule.provideRetrofit, which sets the
 * client, the config's base URL, an RxJava call adapter and a Gson converter. No caching happens
 * here, so each get() builds a new Retrofit.
 */
package no.dravanor.loyaltyapp.components.articles.injection.module;

import static dagger.internal.Preconditions.checkNotNull;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.articles.ArticleApiConfig;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

public final class RetrofitFactory implements Factory<Retrofit> {
    private final NetworkModule module;
    private final Provider<ArticleApiConfig> componentProvider;
    private final Provider<OkHttpClient> clientProvider;
    private final Provider<Gson> gsonProvider;

    public RetrofitFactory(NetworkModule module, Provider<ArticleApiConfig> componentProvider,
            Provider<OkHttpClient> clientProvider, Provider<Gson> gsonProvider) {
        this.module = module;
        this.componentProvider = componentProvider;
        this.clientProvider = clientProvider;
        this.gsonProvider = gsonProvider;
    }

    public static Factory<Retrofit> create(NetworkModule module, Provider<ArticleApiConfig> componentProvider,
            Provider<OkHttpClient> clientProvider, Provider<Gson> gsonProvider) {
        return new RetrofitFactory(module, componentProvider, clientProvider, gsonProvider);
    }

    @Override
    public Retrofit get() {
        // Providers are queried in the order config, client, Gson; provideRetrofit throws if the
        // config's base URL is null or not a valid HTTP URL, before checkNotNull is reached.
        return checkNotNull(module.provideRetrofit(componentProvider.get(), clientProvider.get(),
                gsonProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
