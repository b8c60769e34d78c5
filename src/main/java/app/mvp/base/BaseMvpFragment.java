package app.mvp.base;

import android.os.Bundle;
import android.view.View;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;

import app.mvp.MvpFragment;

/**
 * An {@link MvpFragment} that keeps the state of its view in a {@link StateHolder}: saved with
 * the instance state and applied to the view again when the fragment's view is re-created, else
 * a new one is made and {@link #onEmpty()} called.
 */
public abstract class BaseMvpFragment<V extends MvpView, P extends MvpPresenter<V>, VS extends StateHolder<V>>
        extends MvpFragment<V, P> {

    protected VS state;

    public abstract VS createStateHolder();

    public abstract void onEmpty();

    public VS getStore() {
        return state;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewCreated(View view, Bundle savedInstanceState) {
        VS newState = createStateHolder();
        if (savedInstanceState != null) {
            state = (VS) newState.restoreInstanceState(savedInstanceState);
        }
        VS kept = state;
        state = kept != null ? kept : newState; // the view may write to it as soon as it is attached
        super.onViewCreated(view, savedInstanceState);
        if (kept != null) {
            state.apply(getMvpView(), false);
        } else {
            onEmpty();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (state != null) {
            state.saveInstanceState(outState);
        }
    }
}
