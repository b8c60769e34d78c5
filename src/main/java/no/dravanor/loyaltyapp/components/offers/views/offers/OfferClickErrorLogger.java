/*
 * Holds one shared, stateless error callback that logs a failed offer-click send through Timber.
 * The generic invoke casts its argument to Throwable and returns Unit, so it fits a Kotlin
 * Function1 error slot.
 */
package no.dravanor.loyaltyapp.components.offers.views.offers;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import timber.log.Timber;

final class OfferClickErrorLogger extends Lambda implements Function1 {
    public static final OfferClickErrorLogger INSTANCE = new OfferClickErrorLogger();

    OfferClickErrorLogger() {
        super(1);
    }

    public final void invoke(Throwable error) {
        Timber.e(error, "Error while sending offer clicked", new Object[0]);
    }

    @Override
    public Object invoke(Object obj) {
        invoke((Throwable) obj);
        return kotlin.Unit.INSTANCE;
    }
}
