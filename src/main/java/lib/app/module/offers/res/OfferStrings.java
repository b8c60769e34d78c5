/*
 * Maps the four offer status labels (used, future, sold out, expired) to the app's string resource
 * ids.
 */
package lib.app.module.offers.res;

import com.zenronix.loyaltyapp.app.R;

/** Status texts of an offer card. */
public final class OfferStrings {
    public static final int status_used = R.string.offers_status_used;
    public static final int status_future = R.string.offers_status_future;
    public static final int status_sold_out = R.string.offers_status_sold_out;
    public static final int status_expired = R.string.offers_status_expired;

    private OfferStrings() {
    }
}
