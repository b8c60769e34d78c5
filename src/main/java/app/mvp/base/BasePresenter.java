package app.mvp.base;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Base of the presenters: holds the attached view (see mosby's MvpBasePresenter: attachView,
 * detachView, getView, isViewAttached), and the Rx subscriptions it starts, ended when it is destroyed.
 */
public class BasePresenter<V extends MvpView> extends MvpBasePresenter<V> {

    private final CompositeSubscription subscriptions = new CompositeSubscription();

    protected final void addSubscription(Subscription subscription) {
        subscriptions.add(subscription);
    }

    @Override
    public void destroy() {
        subscriptions.clear();
        super.destroy();
    }

    public final boolean isAttached() {
        return isViewAttached();
    }

    public final V currentView() {
        return getView();
    }
}
