/*
 * Toggles a button's enabled state, dimming a disabled button to 75% opacity and restoring full
 * opacity on enable.
 */
package app.ui.util;

import android.widget.Button;

public class ButtonUtils {
    public static void enableButton(Button button) {
        button.setEnabled(true);
        button.setAlpha(1f);
    }

    public static void disableButton(Button button) {
        button.setEnabled(false);
        button.setAlpha(0.75f);
    }
}
