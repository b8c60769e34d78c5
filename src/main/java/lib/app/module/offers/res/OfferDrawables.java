package lib.app.module.offers.res;

import com.zenronix.loyaltyapp.app.R;

/** Drawables of the offer cards. */
public final class OfferDrawables {
    public static final int offer_placeholder = R.drawable.offers_placeholder;

    private OfferDrawables() {
    }
}
