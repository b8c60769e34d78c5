/*
 * Lets a screen hand its layout, toolbar, selected menu item, resume and options-menu clicks to
 * the app's navigation through five abstract methods. Every default method is only an alias that
 * forwards to one of those five. An implementation therefore needs only the five, and a screen may
 * call whichever name it uses.
 */
package app.ui.util.navigation;

import android.view.MenuItem;

/**
 * Puts a screen into the app's main navigation (drawer, toolbar and menu).
 * Made by the application's {@link MainNavigationDelegateFactory} for each screen.
 */
public interface NavigationDelegate {

    void setContentLayout(int layoutResId);

    void setupToolbar(int toolbarId);

    void setSelectedItem(int navigationItemId);

    void onResume();

    boolean onOptionsItemSelected(MenuItem item);

    default void setLayout(int layoutResId) {
        setContentLayout(layoutResId);
    }

    default void setToolbar(int toolbarId) {
        setupToolbar(toolbarId);
    }

    default void setToolbarId(int toolbarId) {
        setupToolbar(toolbarId);
    }

    default void setNavigationId(int navigationItemId) {
        setSelectedItem(navigationItemId);
    }

    default void resume() {
        onResume();
    }

    /**
     * Same effect as resume: both rerun onResume, so they cause exactly the same work.
     */
    default void refresh() {
        onResume();
    }

    default boolean handleMenuItem(MenuItem item) {
        return onOptionsItemSelected(item);
    }

    default boolean handleOptionsItem(MenuItem item) {
        return onOptionsItemSelected(item);
    }

    default boolean onMenuItemSelected(MenuItem item) {
        return onOptionsItemSelected(item);
    }

    default boolean onItemSelected(MenuItem item) {
        return onOptionsItemSelected(item);
    }
}
