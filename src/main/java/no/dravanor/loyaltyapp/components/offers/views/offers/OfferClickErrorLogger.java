package no.dravanor.loyaltyapp.components.offers.views.offers;

import j.d0.c.l_2;
import j.d0.d.m_2;

import q.a.a;

final class OfferClickErrorLogger extends m_2 implements l_2 {
    public static final OfferClickErrorLogger INSTANCE = new OfferClickErrorLogger();

    OfferClickErrorLogger() {
        super(1);
    }

    public final void invoke(Throwable error) {
        a.c(error, "Error while sending offer clicked", new Object[0]);
    }

    @Override
    public Object invoke(Object obj) {
        invoke((Throwable) obj);
        return j.w.a;
    }
}
