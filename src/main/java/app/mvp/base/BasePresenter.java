package app.mvp.base;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;

/**
 * Base of the presenters: holds the attached view (see mosby's MvpBasePresenter: attachView,
 * detachView, getView, isViewAttached).
 */
public class BasePresenter<V extends MvpView> extends MvpBasePresenter<V> {

    public final boolean isAttached() {
        return isViewAttached();
    }

    public final V currentView() {
        return getView();
    }

    private final rx.subscriptions.CompositeSubscription subscriptions = new rx.subscriptions.CompositeSubscription();

    /** Keeps a running request until the presenter is destroyed (then it is unsubscribed). */
    protected void addSubscription(rx.Subscription subscription) {
        subscriptions.add(subscription);
    }

    @Override
    public void destroy() {
        super.destroy();
        subscriptions.clear();
    }
}
