/*
 * Holds the colour resource ids of the identity screens under names that code can use instead of
 * R.
 */
package no.dravanor.loyaltyapp.components.identity;

import com.zenronix.loyaltyapp.app.R;

/** Colour resource constants of the identity screens. */
public final class ColorIds {

    public static final int overlay = R.color.identity_overlay;

    public static final int overlayColor = R.color.identity_overlay_color;

    public static final int statusBarColor = R.color.identity_status_bar_color;

    /**
     * Same resource as statusBarColor, so both names resolve to one id.
     */
    public static final int status_bar_color = R.color.identity_status_bar_color;

    private ColorIds() {
    }
}
