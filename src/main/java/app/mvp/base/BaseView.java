package app.mvp.base;

import com.hannesdorfmann.mosby3.mvp.MvpView;

/**
 * The view of a presenter.
 */
public interface BaseView extends MvpView {
}
