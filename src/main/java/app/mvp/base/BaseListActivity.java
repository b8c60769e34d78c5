/*
 * Switches a list screen among its loading, content and message views. The three views are found
 * again whenever the content view is set. The single message view serves three purposes (error,
 * empty state and login prompt), and each one sets its own text and tap action. Tapping an error
 * or the empty state reloads the data without pull-to-refresh. Tapping the login prompt calls
 * onLoginRequired.
 */
package app.mvp.base;

import android.view.View;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.zenronix.loyaltyapp.app.R;

import app.mvp.MvpActivity;

/**
 * An {@link MvpActivity} that loads a list and shows its content view (of type CV), a loading
 * view, or a message view with the error, the empty state or the login prompt (as mosby's
 * MvpLceActivity). The layout holds the views R.id.loadingView, R.id.contentView and
 * R.id.errorView.
 */
public abstract class BaseListActivity<CV extends View, M, V extends MvpView, P extends MvpPresenter<V>>
        extends MvpActivity<V, P> implements BaseListView<M>, LoginPromptView {

    protected View loadingView;
    protected CV contentView;
    protected TextView errorView;

    protected abstract String getErrorMessage(Throwable error, boolean pullToRefresh);

    protected abstract String getTitleText();

    protected abstract String getSubtitleText();

    protected abstract void onLoginRequired();

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        // These views stay null until setContentView triggers this callback, so the show methods
        // must not run before then.
        loadingView = findViewById(R.id.loadingView);
        contentView = findViewById(R.id.contentView);
        errorView = findViewById(R.id.errorView);
    }

    @Override
    public void showLoading(boolean pullToRefresh) {
        // A pull-to-refresh leaves the content visible, because the swipe layout shows its own
        // indicator.
        if (!pullToRefresh) {
            ViewAnimations.showLoading(loadingView, contentView, errorView);
        }
    }

    @Override
    public void showContent() {
        ViewAnimations.showContent(loadingView, contentView, errorView);
    }

    @Override
    public void showError(Throwable error, boolean pullToRefresh) {
        // Stops the swipe indicator first, so a failed pull-to-refresh does not keep spinning
        // behind the error.
        setRefreshing(false);
        errorView.setText(getErrorMessage(error, pullToRefresh));
        errorView.setOnClickListener(view -> loadData(false));
        ViewAnimations.showError(loadingView, contentView, errorView);
    }

    @Override
    public void showEmptyState() {
        // Shows the title and subtitle on two lines. The login prompt below shows only the
        // subtitle.
        errorView.setText(getTitleText() + "\n" + getSubtitleText());
        errorView.setOnClickListener(view -> loadData(false));
        ViewAnimations.showError(loadingView, contentView, errorView);
    }

    @Override
    public void showLoginRequired() {
        errorView.setText(getSubtitleText());
        errorView.setOnClickListener(view -> onLoginRequired());
        ViewAnimations.showError(loadingView, contentView, errorView);
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        // If the content view is not a SwipeRefreshLayout, refreshing has no effect.
        if (contentView instanceof SwipeRefreshLayout) {
            ((SwipeRefreshLayout) contentView).setRefreshing(refreshing);
        }
    }
}
