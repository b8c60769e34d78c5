/*
 * Holds four int constants for the rewards component: two fixed literals, and two that copy
 * animation ids from the app's R.anim class under the same names.
 */
package no.dravanor.loyaltyapp.components.rewards;

public final class AttrIds {

    public static final int attr_7f010036 = 2130772022;
    public static final int attr_7f010037 = 2130772023;

    public static final int rewards_info_show = com.zenronix.loyaltyapp.app.R.anim.rewards_info_show;

    public static final int rewards_info_hide = com.zenronix.loyaltyapp.app.R.anim.rewards_info_hide;
}
