/*
 * Handles the activation dialog's positive button: invoking it with the dialog asks the activity's
 * presenter to use the offer with the code captured at construction, which may be null.
 */
package no.dravanor.loyaltyapp.components.offers.views.offers;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class DialogConfirmListener extends Lambda implements Function1 {
        final CarbonActivity activity;
        final String code;

        DialogConfirmListener(final CarbonActivity $outer, final String code) {
            super(1);
            activity=$outer;
            this.code=code;
}

        public final void onConfirm(DialogInterface it) {
            // The presenter is read from the activity at click time, not at construction.
            activity.getPresenter().useOffer(code);
        }

        @Override
        public Object invoke(Object dialog) {
            this.onConfirm((DialogInterface)dialog);
            return kotlin.Unit.INSTANCE;
        }
}
