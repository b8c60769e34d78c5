/*
 * Supplies an ArticleNavigator by pulling an OkHttpClient and an ArticleHelper from their
 * providers and handing both to AppModule.provideArticleRepository, which constructs a new
 * navigator from them. A null return is turned into a NullPointerException.
 */
package no.dravanor.loyaltyapp.components.articles.injection.module;

import static dagger.internal.Preconditions.checkNotNull;

import dagger.internal.Factory;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.articles.article.ArticleHelper;
import no.dravanor.loyaltyapp.components.articles.article.ArticleNavigator;
import okhttp3.OkHttpClient;

public final class ArticleRepositoryFactory implements Factory<ArticleNavigator> {
    private final AppModule module;
    private final Provider<OkHttpClient> clientProvider;
    private final Provider<ArticleHelper> articleHelperProvider;

    public ArticleRepositoryFactory(AppModule module, Provider<OkHttpClient> clientProvider,
            Provider<ArticleHelper> articleHelperProvider) {
        this.module = module;
        this.clientProvider = clientProvider;
        this.articleHelperProvider = articleHelperProvider;
    }

    public static Factory<ArticleNavigator> create(AppModule module, Provider<OkHttpClient> clientProvider,
            Provider<ArticleHelper> articleHelperProvider) {
        return new ArticleRepositoryFactory(module, clientProvider, articleHelperProvider);
    }

    @Override
    public ArticleNavigator get() {
        // Arguments are evaluated left to right, so the client provider is queried before the
        // helper provider; if either throws, the module method is never called.
        return checkNotNull(module.provideArticleRepository(clientProvider.get(),
                articleHelperProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
