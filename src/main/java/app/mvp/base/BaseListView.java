package app.mvp.base;

import com.hannesdorfmann.mosby3.mvp.MvpView;

/**
 * A view that loads a list (of type M) and shows it, or a loading, empty or error state
 * (as mosby's MvpLceView).
 */
public interface BaseListView<M> extends MvpView {

    void showLoading(boolean pullToRefresh);

    void showContent();

    void showEmptyState();

    void showError(Throwable error, boolean pullToRefresh);

    void setRefreshing(boolean refreshing);

    void setData(M data);

    void loadData(boolean pullToRefresh);
}
