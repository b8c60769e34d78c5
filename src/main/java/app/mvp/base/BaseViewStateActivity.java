package app.mvp.base;

import android.os.Bundle;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.hannesdorfmann.mosby3.mvp.viewstate.RestorableViewState;

import app.mvp.MvpActivity;

/**
 * An {@link MvpActivity} that keeps the state of its view in a view state (as mosby's
 * MvpViewStateActivity): saved with the instance state and applied to the view again when the
 * activity is re-created, else a new one is made and {@link #onNewViewStateInstance()} called.
 */
public abstract class BaseViewStateActivity<V extends MvpView, P extends MvpPresenter<V>, VS extends RestorableViewState<V>>
        extends MvpActivity<V, P> {

    protected VS viewState;

    protected boolean restoringViewState = false;

    public abstract VS createViewState();

    public abstract void onNewViewStateInstance();

    public void onViewStateInstanceRestored(boolean instanceStateRetained) {
    }

    public VS getViewState() {
        return viewState;
    }

    public void setViewState(VS viewState) {
        this.viewState = viewState;
    }

    public boolean isRestoringViewState() {
        return restoringViewState;
    }

    public void setRestoringViewState(boolean restoringViewState) {
        this.restoringViewState = restoringViewState;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        VS newViewState = createViewState();
        if (savedInstanceState != null) {
            viewState = (VS) newViewState.restoreInstanceState(savedInstanceState);
        }
        if (viewState != null) {
            setRestoringViewState(true);
            viewState.apply(getMvpView(), false);
            setRestoringViewState(false);
            onViewStateInstanceRestored(false);
        } else {
            viewState = newViewState;
            onNewViewStateInstance();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (viewState != null) {
            viewState.saveInstanceState(outState);
        }
    }
}
