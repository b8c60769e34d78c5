/*
 * Supplies the categories presenter by collecting four dependencies from providers and passing
 * them to CategoriesModule.createPresenter, which decides between the fallback and the regular
 * presenter class. Neither the constructor nor the static create method calls any provider, so
 * dependencies are resolved only when get() runs.
 */
package no.dravanor.loyaltyapp.components.articles.injection.module;

import static dagger.internal.Preconditions.checkNotNull;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.analytics.Analytics;
import no.dravanor.loyaltyapp.components.articles.ArticleApiConfig;
import no.dravanor.loyaltyapp.components.articles.categories.ArticleCategoriesPresenter;
import no.dravanor.loyaltyapp.components.articles.categories.CategoriesRequest;
import no.dravanor.loyaltyapp.components.identity.session.SessionController;

public final class CategoryPresenterFactory implements Factory<ArticleCategoriesPresenter> {
    private final CategoriesModule module;
    private final Provider<CategoriesRequest> storeProvider;
    private final Provider<SessionController> identityProvider;
    private final Provider<ArticleApiConfig> componentProvider;
    /**
     * Yields the Analytics passed as the last argument of createPresenter and from there into the
     * presenter.
     */
    private final Provider<Analytics> cacheProvider;

    public CategoryPresenterFactory(CategoriesModule module, Provider<CategoriesRequest> storeProvider,
            Provider<SessionController> identityProvider, Provider<ArticleApiConfig> componentProvider,
            Provider<Analytics> cacheProvider) {
        this.module = module;
        this.storeProvider = storeProvider;
        this.identityProvider = identityProvider;
        this.componentProvider = componentProvider;
        this.cacheProvider = cacheProvider;
    }

    public static Factory<ArticleCategoriesPresenter> create(CategoriesModule module,
            Provider<CategoriesRequest> storeProvider, Provider<SessionController> identityProvider,
            Provider<ArticleApiConfig> componentProvider, Provider<Analytics> cacheProvider) {
        return new CategoryPresenterFactory(module, storeProvider, identityProvider,
                componentProvider, cacheProvider);
    }

    @Override
    public ArticleCategoriesPresenter get() {
        // Providers are called in the order store, identity, config, analytics on every get(); the
        // config is read inside createPresenter for the refresh-token delegate, post-logout
        // operation and search flag.
        return checkNotNull(module.createPresenter(storeProvider.get(), identityProvider.get(),
                componentProvider.get(), cacheProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
