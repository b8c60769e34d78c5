package app.mvp.base;

import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.hannesdorfmann.mosby3.mvp.viewstate.RestorableViewState;

/**
 * State of a view that is saved to and restored from the instance state bundle
 * (saveInstanceState, restoreInstanceState) and applied to the view again (apply).
 */
public interface ActivityViewState<V extends MvpView> extends RestorableViewState<V> {
}
