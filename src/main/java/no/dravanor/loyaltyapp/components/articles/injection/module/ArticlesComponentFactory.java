/*
 * Supplies the ArticleApiConfig that many other factories here depend on, read through
 * AppModule.provideArticlesComponent from the ArticlesApplication; get() throws
 * NullPointerException if the application returns null.
 */
package no.dravanor.loyaltyapp.components.articles.injection.module;

import static dagger.internal.Preconditions.checkNotNull;

import dagger.internal.Factory;

import no.dravanor.loyaltyapp.components.articles.ArticleApiConfig;

public final class ArticlesComponentFactory implements Factory<ArticleApiConfig> {
    private final AppModule module;

    public ArticlesComponentFactory(AppModule module) {
        this.module = module;
    }

    public static Factory<ArticleApiConfig> create(AppModule module) {
        return new ArticlesComponentFactory(module);
    }

    @Override
    public ArticleApiConfig get() {
        return checkNotNull(module.provideArticlesComponent(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
