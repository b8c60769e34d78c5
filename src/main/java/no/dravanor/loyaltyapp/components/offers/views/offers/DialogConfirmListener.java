package no.dravanor.loyaltyapp.components.offers.views.offers;

import android.content.DialogInterface;

import j.d0.c.l_2;
import j.d0.d.m_2;

final class DialogConfirmListener extends m_2 implements l_2 {
        final CarbonActivity activity;
        final String code;

        DialogConfirmListener(final CarbonActivity $outer, final String code) {
            super(1);
            activity=$outer;
            this.code=code;
}

        public final void onConfirm(DialogInterface it) {
            activity.getPresenter().useOffer(code);
        }

        @Override
        public Object invoke(Object dialog) {
            this.onConfirm((DialogInterface)dialog);
            return j.w.a;
        }
}
