package app.common;

import android.app.Activity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

/**
 * Fills the right side of a screen's options menu and handles its items.
 * Implemented by the application.
 */
public interface RightOptionsMenuHandler {

    boolean inflateMenu(Menu menu, MenuInflater menuInflater);

    boolean handleMenuItem(MenuItem item, Activity activity);
}
