/*
 * Builds confirmation dialogs. DialogFactory.create returns a ConfirmationDialogBuilder preset
 * with a message and a cancel button that only dismisses, and setOnConfirm adds the positive
 * button that runs a callback.
 */
package no.zenronix.loyaltyapp.components.parking.mapping;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import no.zenronix.loyaltyapp.components.parking.ParkingStrings;

public final class ConfirmationDialog extends AlertDialog {
    public static final DialogFactory factory = new DialogFactory();

    protected ConfirmationDialog() {
        super(null, 0);
    }

    public static final class DialogFactory {
        private DialogFactory() {}

        /**
         * Callers still add a positive button through setOnConfirm and call show() or create() to
         * display the dialog. The preset message can be replaced with setMessage.
         */
        public final ConfirmationDialogBuilder create(Context context) {
            ConfirmationDialogBuilder builder = new ConfirmationDialogBuilder(context);
            builder.setMessage(ParkingStrings.global_ok);
            builder.setNegativeButton(ParkingStrings.global_cancel, (dialog, which) -> dialog.dismiss());
            return builder;
        }
    }

    public static final class ConfirmationDialogBuilder extends AlertDialog.Builder {
        public ConfirmationDialogBuilder(Context context) {
            super(context);
        }

        public final AlertDialog.Builder setOnConfirm(Function0<Unit> execute) {
            setPositiveButton(ParkingStrings.receipt_dialog_page_9_positive_btn, (dialog, which) -> {
                // The callback runs before the dismiss, so if it throws, dismiss is never reached.
                execute.invoke();
                dialog.dismiss();
            });
            return this;
        }
    }
}
