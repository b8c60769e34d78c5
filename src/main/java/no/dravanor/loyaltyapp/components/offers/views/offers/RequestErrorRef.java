package no.dravanor.loyaltyapp.components.offers.views.offers;

import j.d0.c.l_2;
import j.d0.d.j_2;

final class RequestErrorRef extends j_2 implements l_2 {
    RequestErrorRef(Object receiver) {
        super(1, receiver, OffersPresenter2.class, "handleRequestError", "handleRequestError(Ljava/lang/Throwable;)V", 0);
    }

    public final void onError(Throwable error) {
        OffersPresenter2.access$handleRequestError((OffersPresenter2) this.e, error);
    }

    @Override
    public Object invoke(Object obj) {
        onError((Throwable) obj);
        return j.w.a;
    }
}
