/*
 * Supplies the ArticlePagerAdapter for a categories screen by pulling the ArticleApiConfig,
 * SessionController, FragmentManager and ArticleMapper from providers and passing them to
 * CategoriesModule.createView. That method also adds the config's logging flag and the module's
 * cachePath, so the adapter's cache location is fixed by the CategoriesModule this factory was
 * created with.
 */
package no.dravanor.loyaltyapp.components.articles.injection.module;

import static dagger.internal.Preconditions.checkNotNull;

import androidx.fragment.app.FragmentManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.articles.ArticleApiConfig;
import no.dravanor.loyaltyapp.components.articles.article.ArticleMapper;
import no.dravanor.loyaltyapp.components.articles.categories.ArticlePagerAdapter;
import no.dravanor.loyaltyapp.components.identity.session.SessionController;

public final class CategoryViewFactory implements Factory<ArticlePagerAdapter> {
    private final CategoriesModule module;
    /**
     * Read twice inside createView: once for isLoggingEnabled and once passed whole to the
     * adapter.
     */
    private final Provider<ArticleApiConfig> componentProvider;
    private final Provider<SessionController> identityProvider;
    private final Provider<FragmentManager> fragmentProvider;
    private final Provider<ArticleMapper> articleProvider;

    public CategoryViewFactory(CategoriesModule module, Provider<ArticleApiConfig> componentProvider,
            Provider<SessionController> identityProvider, Provider<FragmentManager> fragmentProvider,
            Provider<ArticleMapper> articleProvider) {
        this.module = module;
        this.componentProvider = componentProvider;
        this.identityProvider = identityProvider;
        this.fragmentProvider = fragmentProvider;
        this.articleProvider = articleProvider;
    }

    public static Factory<ArticlePagerAdapter> create(CategoriesModule module,
            Provider<ArticleApiConfig> componentProvider, Provider<SessionController> identityProvider,
            Provider<FragmentManager> fragmentProvider, Provider<ArticleMapper> articleProvider) {
        return new CategoryViewFactory(module, componentProvider, identityProvider,
                fragmentProvider, articleProvider);
    }

    @Override
    public ArticlePagerAdapter get() {
        // All four providers are queried on each get(), and createView constructs a new adapter
        // every call; a null adapter is turned into a NullPointerException.
        return checkNotNull(module.createView(componentProvider.get(),
                identityProvider.get(), fragmentProvider.get(),
                articleProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
