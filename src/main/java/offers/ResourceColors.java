/*
 * Each field is a colour resource id, not an ARGB value; resolve it through Resources before use.
 */
package offers;

import com.zenronix.loyaltyapp.app.R;

/** Colours of the offer filters. */
public final class ResourceColors {
    public static final int colorSelected = R.color.offers_filter_selected;
    public static final int colorUnselected = R.color.offers_filter_unselected;

    private ResourceColors() {
    }
}
