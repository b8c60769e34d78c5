/*
 * Maps the parking screens' fragment transition animation names onto the app's generated R.anim
 * ids, so parking code reaches them through one class. Several fields are aliases of one id, yet
 * each is its own constant, so repointing one leaves its aliases unchanged.
 */
package no.zenronix.loyaltyapp.components.parking;

import com.zenronix.loyaltyapp.app.R;

/** Fragment transition animations of the parking screens. */
public final class AnimRes {

    public static final int enter = R.anim.parking_slide_in_right;

    public static final int enterAnimation = R.anim.parking_slide_in_right;

    /**
     * exit, exitAnimation, exit_to_info and exit_to_next_step all resolve to the same
     * slide-out-left animation, just as popEnter and pop_enter share slide-in-left.
     */
    public static final int exit = R.anim.parking_slide_out_left;

    public static final int exitAnimation = R.anim.parking_slide_out_left;

    public static final int exit_to_info = R.anim.parking_slide_out_left;

    public static final int exit_to_next_step = R.anim.parking_slide_out_left;

    public static final int popEnter = R.anim.parking_slide_in_left;

    public static final int popExit = R.anim.parking_slide_out_right;

    public static final int popExitAnimation = R.anim.parking_slide_out_right;

    public static final int pop_enter = R.anim.parking_slide_in_left;

    public static final int pop_exit = R.anim.parking_slide_out_right;
}
