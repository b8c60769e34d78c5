/*
 * Loads article categories on an IO thread and handles results on the main thread. It then picks a
 * layout: an empty state, opening a lone article directly, or tabbed pages with an optional layout
 * toggle. A successful response goes to showCategories, a 460 status hands a TokenRefreshCallback
 * to the refresh delegate to retry, and other statuses become an HttpException shown as an error.
 * Each view call first checks that a view is attached.
 */
package no.dravanor.loyaltyapp.components.articles.categories;

import java.util.List;

import kotlin.collections.CollectionsKt;

import app.analytics.Analytics;
import app.mvp.base.BasePresenter;

import no.dravanor.loyaltyapp.components.articles.article.ArticleLink;
import no.dravanor.loyaltyapp.components.articles.api.Article;
import no.dravanor.loyaltyapp.components.articles.api.Category;
import no.dravanor.loyaltyapp.components.identity.session.CallbackHost;
import no.dravanor.loyaltyapp.components.identity.session.SessionController;
import no.dravanor.loyaltyapp.components.identity.session.Task;

import retrofit2.Response;
import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;

/**
 * Loads the article categories and shows them in the view.
 */
public class ArticleCategoriesPresenter extends BasePresenter<ArticleCategoriesView> {

    private final CategoriesRequest categoriesInteractor;
    private final CallbackHost refreshTokenDelegate;
    private final Task postLogoutOperation;
    private final SessionController sessionProvider;
    private final Analytics analytics;
    /**
     * Read only in onArticleClicked, where it decides whether a missing session blocks opening the
     * article.
     */
    private final boolean authenticationRequired;

    public ArticleCategoriesPresenter(CategoriesRequest getCategoriesInteractor,
            SessionController sessionProvider, CallbackHost refreshTokenDelegate, Task postLogoutOperation, Analytics analytics, boolean authenticationRequired) {
        this.categoriesInteractor = getCategoriesInteractor;
        this.sessionProvider = sessionProvider;
        this.refreshTokenDelegate = refreshTokenDelegate;
        this.postLogoutOperation = postLogoutOperation;
        this.analytics = analytics;
        this.authenticationRequired = authenticationRequired;
    }

    /**
     * Static accessor that TokenRefreshCallback uses to run the post-logout task.
     */
    public static final Task getPostLogoutOperation(ArticleCategoriesPresenter presenter) {
        return presenter.postLogoutOperation;
    }

    public final void loadCategories() {
        ArticleCategoriesView view = getView();
        if (view != null) {
            // Tabs are hidden at the start of each load and shown again by showCategories only
            // when there is more than one category.
            view.hideTabs();
            view.setRefreshing(false);
        }
        analytics.trackCategoriesRequested();
        // The interactor is reset before each getObservable; the retry in TokenRefreshCallback
        // follows the same order.
        categoriesInteractor.reset();
        // Registered with the base presenter's subscription tracking.
        addSubscription(categoriesInteractor.getObservable()
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new CategoriesSubscriber()));
    }

    protected final CategoriesRequest getCategoriesInteractor() {
        return this.categoriesInteractor;
    }

    protected final CallbackHost getRefreshTokenDelegate() {
        return this.refreshTokenDelegate;
    }

    protected final SessionController getSessionProvider() {
        return this.sessionProvider;
    }

    /**
     * Throws on an empty list or an empty first category, so callers check isSingleArticle first.
     */
    protected final Article getFirstArticle(List<? extends Category> categories) {
        // It's safe because we call this only if it's just a single article.
        return (Article) categories.get(0).getArticles().get(0);
    }

    protected final boolean isSingleArticle(List<? extends Category> categories) {
        // True only for exactly one category with exactly one article: [[a]] gives true, while
        // [[a,b]] and [[a],[b]] give false.
        return (categories.size() == 1)
                && (((Category) categories.get(0)).getArticles().size() == 1);
    }

    public final void onArticleClicked(Article article, String categoryId) {
        // Track event
        analytics.trackArticleSelected(article.getId(), categoryId);

        // With no session and the auth flag false, the view's onSessionExpired runs. In every
        // other case the article opens.
        if (sessionProvider.getSession() == null && !authenticationRequired) {
            ArticleCategoriesView view = getView();
            if (view != null) {
                view.onSessionExpired();
            }
        } else {
            openArticle(article);
        }
    }

    public final void onCategoryClicked(Category category) {
        analytics.trackCategoryClicked(category.getId());
    }

    public final void onLoginRequested() {
        ArticleCategoriesView view = getView();
        if (view != null) {
            view.startAuthentication();
        }
    }

    public final void onViewToggleClicked() {
        ArticleCategoriesView view = getView();
        if (view != null) {
            view.toggleViewType();
        }
    }

    protected final void openSingleArticle(Article article) {
        ArticleCategoriesView view = getView();
        if (view != null) {
            ArticleLink articleLink = new ArticleLink(article);
            // For a file, the pages are cleared before the preview opens; the activity sees an
            // empty adapter in openFilePreview and finishes.
            if (articleLink.isFile()) {
                view.setData(CollectionsKt.emptyList());
                view.openFilePreview(articleLink.getUrl(), articleLink.getFileType(), articleLink.getTitle());
            } else {
                view.updateArticle(article);
                view.showContent();
            }
        }
    }

    private void openArticle(Article article) {
        ArticleCategoriesView view = getView();
        if (view != null) {
            ArticleLink articleLink = new ArticleLink(article);
            if (articleLink.isFile()) {
                view.openFilePreview(articleLink.getUrl(), articleLink.getFileType(), articleLink.getTitle());
            } else {
                view.openLink(articleLink.getUrl(), articleLink.getTitle());
            }
        }
    }

    /**
     * If there is one category with one article, and you are signed in, open the article.
     */
    protected void showCategories(List<? extends Category> categories) {
        ArticleCategoriesView view = getView();
        if (view != null) {
            // An empty list is still passed to setData so any pages from an earlier load are
            // cleared.
            if (categories.isEmpty()) {
                view.hideViewToggle();
                view.setData((List<Category>) categories);
                view.showEmptyState();
            } else if (isSingleArticle(categories) && sessionProvider.getSession() != null) {
                view.hideViewToggle();
                openSingleArticle(getFirstArticle(categories));
            } else {
                // The view toggle is hidden when no category has more than one article.
                if (noneHasMultipleArticles(categories)) {
                    view.hideViewToggle();
                } else {
                    view.showViewToggle();
                }

                // A single category gets no tabs, since hideTabs already ran in loadCategories.
                if (categories.size() > 1) {
                    view.showTabs();
                }
                view.setData((List<Category>) categories);
                view.showContent();
            }
        }
    }

    private boolean noneHasMultipleArticles(List<? extends Category> categories) {
        for (Category c : categories) {
            if (c.getArticles().size() > 1) {
                return false;
            }
        }
        return true;
    }

    final class CategoriesSubscriber extends Subscriber<Response<List<Category>>> {

        public CategoriesSubscriber() {
        }

        @Override
        public void onNext(Response<List<Category>> t) {
            ArticleCategoriesView view = getView();
            if (view != null) {
                if (t.isSuccessful()) {
                    // A successful response with a null body is treated as an empty list.
                    List<Category> collections = t.body();
                    showCategories(collections != null ? collections : CollectionsKt.emptyList());
                } else if (t.code() == 460) {
                    refreshTokenAndRetry();
                } else {
                    // Other non-success statuses are wrapped and sent through the same error path
                    // as stream failures.
                    onError(new HttpException(t));
                }
            }
        }

        @Override
        public void onError(Throwable e) {
            ArticleCategoriesView view = getView();
            if (view != null) {
                view.showError(e, false);
            }
        }

        @Override
        public void onCompleted() {
        }

        private void refreshTokenAndRetry() {
            // The callback keeps this subscriber so refresh errors reach its onError, while a
            // successful refresh retries with a new subscriber.
            getRefreshTokenDelegate().setCallback(new TokenRefreshCallback(ArticleCategoriesPresenter.this, this));
        }

    }
}
