/*
 * Shows toasts whose text carries the default app font. A string resource is resolved first, then
 * the text is styled through ThemeHelper and shown through the application context.
 */
package app.ui.util;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {
    public static void showToastRes(Context context, int resId, int duration) {
        String message = context.getString(resId);
        showToastText(context, message, duration);
    }

    public static void showToastText(Context context, String text, int duration) {
        ThemeHelper themeHelper = new ThemeHelper(context);
        CharSequence string = themeHelper.formatDefaultFont(text);
        Context applicationContext = context.getApplicationContext();
        Toast toast = Toast.makeText(applicationContext, string, duration);
        toast.show();
    }
}
