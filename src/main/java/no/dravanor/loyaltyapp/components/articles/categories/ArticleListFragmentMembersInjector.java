/*
 * Dagger members injector that fills the four package-visible dependency fields of
 * ArticleListFragment from its providers. Each injectMembers call asks every provider once, so
 * whether the fragment gets a shared instance or a new one depends on each provider.
 */
package no.dravanor.loyaltyapp.components.articles.categories;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.identity.session.CallbackHost;
import no.dravanor.loyaltyapp.components.identity.session.Task;

public final class ArticleListFragmentMembersInjector implements MembersInjector<ArticleListFragment> {
    private final Provider<ArticleListAdapter> articleListProvider;
    private final Provider<CategoryArticlesRequest> layoutProvider;
    private final Provider<CallbackHost> viewModelFactoryProvider;
    private final Provider<Task> identityProvider;

    public ArticleListFragmentMembersInjector(
            Provider<ArticleListAdapter> articleListProvider,
            Provider<CategoryArticlesRequest> layoutProvider,
            Provider<CallbackHost> viewModelFactoryProvider,
            Provider<Task> identityProvider) {
        this.articleListProvider = articleListProvider;
        this.layoutProvider = layoutProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
        this.identityProvider = identityProvider;
    }

    public static MembersInjector<ArticleListFragment> create(
            Provider<ArticleListAdapter> articleListProvider,
            Provider<CategoryArticlesRequest> layoutProvider,
            Provider<CallbackHost> viewModelFactoryProvider,
            Provider<Task> identityProvider) {
        return new ArticleListFragmentMembersInjector(articleListProvider, layoutProvider, viewModelFactoryProvider, identityProvider);
    }

    @Override
    public void injectMembers(ArticleListFragment instance) {
        // A null fragment fails at once with this message instead of at the first field
        // assignment.
        Objects.requireNonNull(instance, "Cannot inject members into a null reference");
        instance.adapter = articleListProvider.get();
        // layoutProvider fills viewModelFactory, and viewModelFactoryProvider fills identityStore.
        instance.viewModelFactory = layoutProvider.get();
        instance.identityStore = viewModelFactoryProvider.get();
        instance.identityProvider = identityProvider.get();
    }
}
