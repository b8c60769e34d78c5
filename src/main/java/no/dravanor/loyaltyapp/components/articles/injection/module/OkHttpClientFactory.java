/*
 * Supplies the API OkHttpClient by pulling the ArticleApiConfig and a HeaderInterceptor from
 * providers and handing them to NetworkModule.provideOkHttpClient. Each get() derives a new client
 * from the config's base client, adding the header interceptor and a freshly made
 * LanguageInterceptor; the base client itself keeps neither.
 */
package no.dravanor.loyaltyapp.components.articles.injection.module;

import static dagger.internal.Preconditions.checkNotNull;

import dagger.internal.Factory;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.articles.ArticleApiConfig;
import no.dravanor.loyaltyapp.components.articles.api.HeaderInterceptor;
import okhttp3.OkHttpClient;

public final class OkHttpClientFactory implements Factory<OkHttpClient> {
    private final NetworkModule module;
    private final Provider<ArticleApiConfig> componentProvider;
    private final Provider<HeaderInterceptor> interceptorProvider;

    public OkHttpClientFactory(NetworkModule module, Provider<ArticleApiConfig> componentProvider,
            Provider<HeaderInterceptor> interceptorProvider) {
        this.module = module;
        this.componentProvider = componentProvider;
        this.interceptorProvider = interceptorProvider;
    }

    public static Factory<OkHttpClient> create(NetworkModule module, Provider<ArticleApiConfig> componentProvider,
            Provider<HeaderInterceptor> interceptorProvider) {
        return new OkHttpClientFactory(module, componentProvider, interceptorProvider);
    }

    @Override
    public OkHttpClient get() {
        // The config is fetched before the interceptor; a null client from the module raises
        // NullPointerException here.
        return checkNotNull(module.provideOkHttpClient(componentProvider.get(),
                interceptorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
