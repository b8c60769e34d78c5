package app.mvp.base;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;

/**
 * A presenter of a view of type V.
 */
public interface Presenter<V extends MvpView> extends MvpPresenter<V> {
}
