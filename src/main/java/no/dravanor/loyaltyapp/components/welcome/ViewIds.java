package no.dravanor.loyaltyapp.components.welcome;

import com.zenronix.loyaltyapp.app.R;

/** The views of the welcome screen ({@link LayoutIds#welcomeLayout}) and of one page ({@link LayoutIds#pageLayout}). */
public final class ViewIds {
    public static final int button = R.id.welcome_button;
    public static final int pager = R.id.welcome_pager;
    public static final int indicator = R.id.welcome_indicator;
    public static final int image = R.id.welcome_page_image;
    public static final int description = R.id.welcome_page_description;

    private ViewIds() {
    }
}
