package app.common;

import android.app.Activity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

/**
 * The application's settings for the screens of the components: the right options menu every
 * screen shows. Implemented by the application.
 */
public interface AppSettings extends RightOptionsMenuHandler {

    default boolean createOptionsMenu(Menu menu, MenuInflater menuInflater) {
        return inflateMenu(menu, menuInflater);
    }

    default boolean onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        return inflateMenu(menu, menuInflater);
    }

    default boolean handleOptionsItem(MenuItem item, Activity activity) {
        return handleMenuItem(item, activity);
    }

    default boolean onOptionsItemSelected(MenuItem item, Activity activity) {
        return handleMenuItem(item, activity);
    }
}
