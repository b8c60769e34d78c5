/*
 * Base dialog fragment with a helper that recolors a dialog's title divider each time the dialog
 * is shown. The helper returns the same dialog for chaining.
 */
package app.ui.util;

import android.app.Dialog;
import android.content.DialogInterface;

import androidx.fragment.app.DialogFragment;

abstract public class ThemedDialogFragment extends DialogFragment {
    public Dialog applyDividerColorOnShow(final Dialog dialog) {
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                ThemeHelper.styleDividerColor(dialog);
            }
        });
        return dialog;
    }
}
