/*
 * Groups int resource constants. Three are fixed numeric ids, and four point at animation
 * resources in the app's generated R class.
 */
package no.dravanor.loyaltyapp.components.identity;

import com.zenronix.loyaltyapp.app.R;

/** Resource id constants. */
public final class ThemeAttrs {

    public static final int attrFirst = 2130772004;

    public static final int attrSecond = R.anim.identity_shake;

    public static final int attrThird = 2130772018;

    public static final int attrFourth = 2130772020;

    public static final int enterAnim = R.anim.identity_slide_in;

    public static final int holdAnim = R.anim.identity_hold;

    public static final int exitAnim = R.anim.identity_slide_out;

}
