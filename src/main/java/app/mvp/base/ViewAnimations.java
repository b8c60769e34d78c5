/*
 * Shows one of a screen's three views and hides the other two. The shown view fades in only when
 * it was not already visible.
 */
package app.mvp.base;

import android.view.View;

/**
 * Switches a screen between its loading, content and error views, fading in the one shown.
 */
public final class ViewAnimations {

    private ViewAnimations() {
    }

    public static void showLoading(View loadingView, View contentView, View errorView) {
        show(loadingView, contentView, errorView);
    }

    public static void showContent(View loadingView, View contentView, View errorView) {
        show(contentView, loadingView, errorView);
    }

    public static void showError(View loadingView, View contentView, View errorView) {
        show(errorView, loadingView, contentView);
    }

    /**
     * The hidden views disappear at once with GONE. A view that is already visible is left alone,
     * so repeated calls do not restart its fade from transparent.
     */
    private static void show(View shown, View hidden1, View hidden2) {
        hidden1.setVisibility(View.GONE);
        hidden2.setVisibility(View.GONE);
        if (shown.getVisibility() != View.VISIBLE) {
            shown.setAlpha(0f);
            shown.setVisibility(View.VISIBLE);
            shown.animate().alpha(1f).start();
        }
    }
}
