/*
 * Mosby presenter that subscribes to the category-article request on resume and drops that
 * subscription on pause. A successful response is passed to the view if one is attached. A
 * response with status 460 registers a session callback, which can reload with a new subscriber,
 * show the expired-session state and run the token refresher, or pass the error on. Errors are
 * only printed, and other failing codes are ignored.
 */
package no.dravanor.loyaltyapp.components.articles.categories;

import java.util.List;

import no.dravanor.loyaltyapp.components.articles.api.Article;

import no.dravanor.loyaltyapp.components.identity.session.CallbackHost;
import no.dravanor.loyaltyapp.components.identity.session.Task;

import retrofit2.Response;

public class CategoriesPresenter extends com.hannesdorfmann.mosby3.mvp.MvpBasePresenter<CategoriesView> implements ArticleListContract {

    private final CallbackHost sessionManager;
    private final Task tokenRefresher;
    private final CategoryArticlesRequest loader;

    private rx.Subscription subscription;

    public CategoriesPresenter(CategoryArticlesRequest loader, CallbackHost sessionManager, Task tokenRefresher) {
        this.loader = loader;
        this.sessionManager = sessionManager;
        this.tokenRefresher = tokenRefresher;
    }

    @Override
    public void attachView(CategoriesView view) {
        super.attachView(view);
    }

    @Override
    public void onResume() {
        // Each resume makes a new subscription, so onPause has to run before the next resume, or
        // the earlier subscription is replaced while still active.
        subscription = loader.getObservable().subscribe(new CategoriesSubscriber());
    }

    @Override
    public void onPause() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            // Cleared after unsubscribing, so a second pause finds null and does nothing.
            subscription.unsubscribe();
            subscription = null;
        }
    }

    private class CategoriesSubscriber extends rx.Subscriber<Response<List<Article>>> {

        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
            e.printStackTrace();
        }

        @Override
        public void onNext(Response<List<Article>> response) {
            if (response.isSuccessful()) {
                if (isViewAttached()) {
                    getView().showCategories(response.body());
                }
            } else if (response.code() == 460) {
                // Status 460 does not reach the view; the load is retried through the session
                // callback instead.
                refreshAndRetry();
            }
        }

        // Renews the session, then loads again or reports that the session has expired.
        private void refreshAndRetry() {
            // This only registers the callback; nothing here starts a renewal itself.
            sessionManager.setCallback(new CallbackHost.Callback2() {
                @Override
                public void error(Throwable throwable) {
                    // Goes to the enclosing subscriber's onError, which only prints the stack
                    // trace.
                    onError(throwable);
                }

                @Override
                public void success() {
                    // A fresh subscriber, so another 460 can retry again; this subscription is not
                    // kept in the presenter's field.
                    loader.getObservable().subscribe(new CategoriesSubscriber());
                }

                @Override
                public void tokenExpired() {
                    if (isViewAttached()) {
                        getView().showSessionExpired();
                    }
                    // The refresher runs whether or not a view is attached.
                    tokenRefresher.execute();
                }
            });
        }
    }
}
