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
}
