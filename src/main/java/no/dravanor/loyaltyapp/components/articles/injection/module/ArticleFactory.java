/*
 * Supplies an ArticlePresenter: each get() first pulls a FileDownloader from the given provider,
 * then passes it to ArticlesPresenterModule.provideArticleItem and rejects a null result with a
 * NullPointerException. Nothing is cached here, so every get() asks the module again and requests
 * a downloader from the provider again.
 */
package no.dravanor.loyaltyapp.components.articles.injection.module;

import static dagger.internal.Preconditions.checkNotNull;

import dagger.internal.Factory;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.articles.article.ArticlePresenter;
import no.dravanor.loyaltyapp.components.articles.categories.FileDownloader;

public final class ArticleFactory implements Factory<ArticlePresenter> {
    private final ArticlesPresenterModule module;
    private final Provider<FileDownloader> categoriesProvider;

    public ArticleFactory(ArticlesPresenterModule module, Provider<FileDownloader> categoriesProvider) {
        this.module = module;
        this.categoriesProvider = categoriesProvider;
    }

    public static Factory<ArticlePresenter> create(ArticlesPresenterModule module, Provider<FileDownloader> categoriesProvider) {
        return new ArticleFactory(module, categoriesProvider);
    }

    @Override
    public ArticlePresenter get() {
        return checkNotNull(module.provideArticleItem(categoriesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
