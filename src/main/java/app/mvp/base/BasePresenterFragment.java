package app.mvp.base;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;

import app.mvp.MvpFragment;

/**
 * Base of the fragments that are the view of a presenter (see {@link MvpFragment}).
 */
public abstract class BasePresenterFragment<V extends MvpView, P extends MvpPresenter<V>> extends MvpFragment<V, P> {
}
