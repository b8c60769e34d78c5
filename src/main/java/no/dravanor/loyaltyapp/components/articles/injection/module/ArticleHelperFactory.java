/*
 * Supplies an ArticleHelper via AppModule.provideArticleHelper; that method constructs a new
 * helper on each call and this factory keeps no copy, so every get() yields a distinct instance.
 */
package no.dravanor.loyaltyapp.components.articles.injection.module;

import static dagger.internal.Preconditions.checkNotNull;

import dagger.internal.Factory;

import no.dravanor.loyaltyapp.components.articles.article.ArticleHelper;

public final class ArticleHelperFactory implements Factory<ArticleHelper> {
    private final AppModule module;

    public ArticleHelperFactory(AppModule module) {
        this.module = module;
    }

    public static Factory<ArticleHelper> create(AppModule module) {
        return new ArticleHelperFactory(module);
    }

    @Override
    public ArticleHelper get() {
        return checkNotNull(module.provideArticleHelper(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
