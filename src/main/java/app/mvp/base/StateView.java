package app.mvp.base;

/**
 * A view that shows an empty or an error state instead of its content.
 */
public interface StateView {

    void showEmpty();

    void showError(Throwable error, boolean pullToRefresh);
}
