/*
 * Re-exports the app's offer-card text size dimension ids under short names, in pairs of a normal
 * size and a _large size for caption, header and body text.
 */
package lib.app.module.offers.res;

import com.zenronix.loyaltyapp.app.R;

/** Text sizes of the offer cards (large ones in the one-column grid). */
public final class OfferDimensions {
    public static final int caption_text_size = R.dimen.offers_caption_text_size;
    public static final int caption_text_size_large = R.dimen.offers_caption_text_size_large;
    public static final int header_text_size = R.dimen.offers_header_text_size;
    public static final int header_text_size_large = R.dimen.offers_header_text_size_large;
    public static final int body_text_size = R.dimen.offers_body_text_size;
    public static final int body_text_size_large = R.dimen.offers_body_text_size_large;

    /**
     * Private constructor, so this holder of constants cannot be instantiated from outside.
     */
    private OfferDimensions() {
    }
}
