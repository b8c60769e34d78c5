package app.ui.state;

import android.view.View;

/**
 * Switches a web screen between loading (progress over the page), content (the page) and
 * offline (the message instead of the page).
 */
public final class ViewStateHelper {

    private ViewStateHelper() {
    }

    public static void showLoading(View progressView, View contentView, View messageView) {
        progressView.setVisibility(View.VISIBLE);
        contentView.setVisibility(View.VISIBLE);
        messageView.setVisibility(View.GONE);
    }

    public static void showContent(View progressView, View contentView, View messageView) {
        progressView.setVisibility(View.GONE);
        contentView.setVisibility(View.VISIBLE);
        messageView.setVisibility(View.GONE);
    }

    public static void showOffline(View progressView, View contentView, View messageView) {
        progressView.setVisibility(View.GONE);
        contentView.setVisibility(View.GONE);
        messageView.setVisibility(View.VISIBLE);
    }
}
