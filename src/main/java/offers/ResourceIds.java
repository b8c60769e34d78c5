/*
 * Gathers view ids from the app's R class under short names, so the offers code reaches its views
 * through one class. Several roles have two constants, one per layout: the offer card's image,
 * texts, like button and scanning container reappear in the carbon offset group with different R
 * ids. The fields are only ids; each must be looked up in an inflated layout that holds that view,
 * or findViewById gives null.
 */
package offers;

import com.zenronix.loyaltyapp.app.R;

/** View ids of the offers screens. */
public final class ResourceIds {
    // collection item
    public static final int title = R.id.offers_collection_title;
    public static final int image = R.id.offers_collection_image;
    public static final int selectedIndicator = R.id.offers_collection_selected;
    // offer card and details
    public static final int iv_offer_image = R.id.offers_iv_offer_image;
    public static final int ib_like = R.id.offers_ib_like;
    public static final int tv_caption = R.id.offers_tv_caption;
    public static final int tv_header = R.id.offers_tv_header;
    public static final int tv_body = R.id.offers_tv_body;
    public static final int tv_status = R.id.offers_tv_status;
    public static final int cl_top = R.id.offers_cl_top;
    public static final int ib_back = R.id.offers_ib_back;
    public static final int ib_link = R.id.offers_ib_link;
    public static final int view_progress = R.id.offers_view_progress;
    public static final int tv_usage = R.id.offers_tv_usage;
    public static final int tv_expiration = R.id.offers_tv_expiration;
    public static final int scanning_container = R.id.offers_scanning_container;
    // filters
    public static final int filterHeaderName = R.id.offers_filter_header_name;
    public static final int filterExpandableLayout = R.id.offers_filter_expandable_layout;
    public static final int filterHeaderExpandedIndicatorIcon = R.id.offers_filter_header_indicator;
    public static final int filterHeaderContainer = R.id.offers_filter_header_container;
    public static final int filterEntityList = R.id.offers_filter_entity_list;
    public static final int filterValueName = R.id.offers_filter_value_name;
    public static final int filterValueChecked = R.id.offers_filter_value_checked;
    public static final int filterValueLayout = R.id.offers_filter_value_layout;
    public static final int filterCategoryList = R.id.offers_filter_category_list;
    public static final int filterApply = R.id.offers_filter_apply;
    public static final int filterClear = R.id.offers_filter_clear;
    // carbon offset
    public static final int TOOLBAR = R.id.offers_carbon_toolbar;
    public static final int LOADING_LAYOUT = R.id.offers_carbon_loading;
    public static final int CONTENT_LAYOUT = R.id.offers_carbon_content;
    public static final int ERROR_LAYOUT = R.id.offers_carbon_error;
    public static final int CARBON_IMAGE = R.id.offers_carbon_image;
    public static final int EXPIRATION_TEXT = R.id.offers_carbon_expiration;
    public static final int CAPTION_TEXT = R.id.offers_carbon_caption;
    public static final int HEADER_TEXT = R.id.offers_carbon_header;
    public static final int BODY_TEXT = R.id.offers_carbon_body;
    public static final int USAGE_TEXT = R.id.offers_carbon_usage;
    public static final int LIKE_BUTTON = R.id.offers_carbon_like;
    public static final int SCAN_BUTTON = R.id.offers_carbon_share;
    public static final int USE_BUTTON = R.id.offers_carbon_use;
    public static final int SCANNING_CONTAINER = R.id.offers_carbon_scanning_container;
    // web activation, pop-up, scanning
    public static final int webViewContainer = R.id.offers_web_view_container;
    public static final int closeButton = R.id.offers_pop_up_close;
    public static final int scanningCode = R.id.offers_scanning_code;
    public static final int scanningSubmit = R.id.offers_scanning_submit;
    public static final int scanningMessage = R.id.offers_scanning_message;

    /**
     * The private constructor keeps the class from being instantiated; it only holds constants.
     */
    private ResourceIds() {
    }
}
