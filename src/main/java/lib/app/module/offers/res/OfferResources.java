/*
 * Maps the offer-card status text colours and top backgrounds to the app's resource ids, each with
 * an enabled or default form and a disabled form.
 */
package lib.app.module.offers.res;

import com.zenronix.loyaltyapp.app.R;

/** Colours and backgrounds of an offer card's status. */
public final class OfferResources {
    public static final int status_text_enabled = R.color.offers_status_text_enabled;
    public static final int status_text_disabled = R.color.offers_status_text_disabled;
    public static final int top_background_default = R.drawable.offers_top_background_default;
    public static final int top_background_disabled = R.drawable.offers_top_background_disabled;

    /**
     * Private, so this holder of constants cannot be instantiated from outside.
     */
    private OfferResources() {
    }
}
