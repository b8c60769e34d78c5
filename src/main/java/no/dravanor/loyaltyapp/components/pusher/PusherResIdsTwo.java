/*
 * Holds one fixed int constant, assigned in the static initializer and read through value.
 */
package no.dravanor.loyaltyapp.components.pusher;

public final class PusherResIdsTwo {

    public static final int value;

    static {
        value = 2131165593;
    }
}
