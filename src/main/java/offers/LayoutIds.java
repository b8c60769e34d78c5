/*
 * Maps the offers screens' layout names onto R.layout ids: list rows for collections, offers,
 * loading and filters, plus the filter dialog, offer details, web activation, pop-up and scanning
 * layouts.
 */
package offers;

import com.zenronix.loyaltyapp.app.R;

/** Layouts of the offers screens. */
public final class LayoutIds {
    public static final int collectionItem = R.layout.offers_item_collection;
    public static final int offerItem = R.layout.offers_item_offer;
    public static final int loadingItem = R.layout.offers_item_loading;
    public static final int filterHeaderLayout = R.layout.offers_item_filter_header;
    public static final int filterValue = R.layout.offers_item_filter_value;
    public static final int filterDialog = R.layout.offers_fragment_filters;
    public static final int activity_offer_details = R.layout.offers_activity_offer_details;
    public static final int ACTIVITY_CARBON = R.layout.offers_activity_carbon;
    public static final int layoutWebActivate = R.layout.offers_activity_web_activate;
    public static final int popUpDialog = R.layout.offers_dialog_pop_up;
    public static final int scanning = R.layout.offers_fragment_scanning;

    /**
     * The private constructor means this constants-only holder is never instantiated.
     */
    private LayoutIds() {
    }
}
