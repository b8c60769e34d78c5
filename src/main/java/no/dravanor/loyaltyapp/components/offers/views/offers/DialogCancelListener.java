package no.dravanor.loyaltyapp.components.offers.views.offers;

import android.content.DialogInterface;

import j.d0.c.l_2;
import j.d0.d.m_2;

final class DialogCancelListener extends m_2 implements l_2 {
        public static final DialogCancelListener INSTANCE = new DialogCancelListener();

        DialogCancelListener() {
            super(1);
}

        public final void onCancel(DialogInterface it) {
        }

        @Override
        public Object invoke(Object dialog) {
            this.onCancel((DialogInterface)dialog);
            return j.w.a;
        }
}
