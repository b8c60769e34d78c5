package app.mvp.base;

/**
 * A view that shows a progress indicator while its content loads.
 */
public interface LoadingView {

    void showLoading(boolean pullToRefresh);

    void hideLoading();
}
