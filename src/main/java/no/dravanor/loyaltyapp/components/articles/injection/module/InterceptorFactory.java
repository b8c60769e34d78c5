/*
 * Supplies a LanguageInterceptor by passing the ArticleApiConfig from its provider to
 * ArticlesApiModule.provideDataSource and rejecting a null result.
 * NetworkModule.provideOkHttpClient constructs its own LanguageInterceptor from the config
 * directly, so the instance supplied here is separate from the one installed on that client.
 */
package no.dravanor.loyaltyapp.components.articles.injection.module;

import static dagger.internal.Preconditions.checkNotNull;

import dagger.internal.Factory;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.articles.ArticleApiConfig;
import no.dravanor.loyaltyapp.components.articles.api.LanguageInterceptor;

public final class InterceptorFactory implements Factory<LanguageInterceptor> {
    private final ArticlesApiModule module;
    private final Provider<ArticleApiConfig> componentProvider;

    public InterceptorFactory(ArticlesApiModule module, Provider<ArticleApiConfig> componentProvider) {
        this.module = module;
        this.componentProvider = componentProvider;
    }

    public static Factory<LanguageInterceptor> create(ArticlesApiModule module,
            Provider<ArticleApiConfig> componentProvider) {
        return new InterceptorFactory(module, componentProvider);
    }

    @Override
    public LanguageInterceptor get() {
        return checkNotNull(module.provideDataSource(componentProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
