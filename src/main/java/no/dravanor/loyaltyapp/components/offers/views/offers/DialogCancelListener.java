/*
 * Supplies the single shared negative-button handler for the activation dialog; when invoked with
 * the dialog it does nothing and returns Unit.
 */
package no.dravanor.loyaltyapp.components.offers.views.offers;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class DialogCancelListener extends Lambda implements Function1 {
        /**
         * One stateless instance is reused by every activation dialog.
         */
        public static final DialogCancelListener INSTANCE = new DialogCancelListener();

        DialogCancelListener() {
            super(1);
}

        public final void onCancel(DialogInterface it) {
        }

        @Override
        public Object invoke(Object dialog) {
            this.onCancel((DialogInterface)dialog);
            return kotlin.Unit.INSTANCE;
        }
}
