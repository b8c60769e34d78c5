/*
 * Hides the soft keyboard attached to a view's window and reports whether that request could be
 * made.
 */
package app.ui.util;

import android.content.Context;
import android.os.IBinder;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeyboardUtils {
    public static boolean hideKeyboard(View view) {
        try {
            Context context = view.getContext();
            final String inputMethodName = "input_method";
            InputMethodManager imm = (InputMethodManager) context.getSystemService(inputMethodName);

            boolean isServiceFound = imm != null;
            if (isServiceFound) {
                IBinder windowToken = view.getWindowToken();
                imm.hideSoftInputFromWindow(windowToken, 0);
            }
            // Returns true only when the input method service was found. Any exception along the
            // way yields false instead of propagating.
            return isServiceFound;
        } catch (Exception e) {
            return false;
        }
    }
}
