package app.mvp.base;

import com.hannesdorfmann.mosby3.mvp.MvpView;

/**
 * State of a view that is saved to and restored from the instance state bundle
 * (saveInstanceState, restoreInstanceState) and applied to the view again (apply).
 */
public interface BundleViewState<V extends MvpView> extends ActivityViewState<V> {
}
