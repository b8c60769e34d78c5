package app.ui.util;

import android.app.Dialog;
import android.content.DialogInterface;

import androidx.fragment.app.d_2;

abstract public class ThemedDialogFragment extends d_2 {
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
