package app.common.actions;

import android.app.Activity;

/**
 * Something the user asked for, performed on the current activity.
 */
public interface Action {

    void perform(Activity activity);
}
