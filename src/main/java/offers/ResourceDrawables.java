/*
 * Drawable resource ids for an image placeholder and the indicator's expanded and collapsed
 * states, each resolved through Resources.
 */
package offers;

import com.zenronix.loyaltyapp.app.R;

/** Drawables of the offers screens. */
public final class ResourceDrawables {
    public static final int placeholder = R.drawable.offers_placeholder;
    public static final int expandedIndicator = R.drawable.offers_indicator_expanded;
    public static final int collapsedIndicator = R.drawable.offers_indicator_collapsed;

    private ResourceDrawables() {
    }
}
