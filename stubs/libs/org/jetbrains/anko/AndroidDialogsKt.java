// Stand-in for Anko's AndroidDialogsKt: alert(...) on an AlertDialog.Builder.
package org.jetbrains.anko;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Wraps an AppCompat AlertDialog.Builder, whereas Anko's alert() wraps the platform
 * android.app.AlertDialog.Builder.
 */
public final class AndroidDialogsKt {
    private AndroidDialogsKt() {
    }

    public static AlertBuilder<DialogInterface> alert(Context ctx, CharSequence message, CharSequence title,
                                                     Function1<? super AlertBuilder<DialogInterface>, Unit> init) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(ctx).setMessage(message);
        if (title != null) {
            builder.setTitle(title);
        }
        AlertBuilder<DialogInterface> alert = new AlertBuilder<DialogInterface>() {
            @Override
            public void positiveButton(int text, Function1<? super DialogInterface, Unit> onClicked) {
                builder.setPositiveButton(text, (dialog, which) -> onClicked.invoke(dialog));
            }

            @Override
            public void negativeButton(int text, Function1<? super DialogInterface, Unit> onClicked) {
                builder.setNegativeButton(text, (dialog, which) -> onClicked.invoke(dialog));
            }

            @Override
            public DialogInterface show() {
                return builder.show();
            }
        };
        if (init != null) {
            init.invoke(alert);
        }
        return alert;
    }
}
