/*
 * Callback given to the refresh delegate after a 460 response: on success it resets the request
 * and subscribes a new CategoriesSubscriber; on an expired token it shows the login message and
 * runs the post-logout task; on failure it passes the error to the original subscriber.
 */
package no.dravanor.loyaltyapp.components.articles.categories;

import no.dravanor.loyaltyapp.components.identity.session.CallbackHost;

public final class TokenRefreshCallback implements CallbackHost.Callback2 {

    final ArticleCategoriesPresenter presenter;
    /**
     * The original subscriber is kept only to route refresh errors into its onError.
     */
    final ArticleCategoriesPresenter.CategoriesSubscriber subscriber;

    TokenRefreshCallback(ArticleCategoriesPresenter presenter, ArticleCategoriesPresenter.CategoriesSubscriber subscriber) {
        this.presenter = presenter;
        this.subscriber = subscriber;
    }

    @Override
    public void success() {
        presenter.getCategoriesInteractor().reset();
        // The retry uses a new subscriber, so a second 460 would start another refresh.
        presenter.getCategoriesInteractor().getObservable()
                .subscribe(presenter.new CategoriesSubscriber());
    }

    @Override
    public void tokenExpired() {
        ArticleCategoriesView view = presenter.getView();
        if (view != null) {
            // The view shows its login toast before the post-logout task runs; the task still runs
            // when no view is attached.
            view.showMessage();
        }
        ArticleCategoriesPresenter.getPostLogoutOperation(presenter).execute();
    }

    @Override
    public void error(Throwable e) {
        // The error reaches the view through the original subscriber's onError, which calls
        // showError.
        subscriber.onError(e);
    }
}
