/*
 * Wraps the presenter's private request-error handler as a one-argument Kotlin function. Each
 * offers-page load uses a new instance as its error callback, casting the argument to Throwable
 * and returning Unit.
 */
package no.dravanor.loyaltyapp.components.offers.views.offers;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

final class RequestErrorRef extends FunctionReferenceImpl implements Function1 {
    RequestErrorRef(Object receiver) {
        super(1, receiver, OffersPresenter2.class, "handleRequestError", "handleRequestError(Ljava/lang/Throwable;)V", 0);
    }

    public final void onError(Throwable error) {
        OffersPresenter2.access$handleRequestError((OffersPresenter2) this.receiver, error);
    }

    @Override
    public Object invoke(Object obj) {
        onError((Throwable) obj);
        return kotlin.Unit.INSTANCE;
    }
}
