/*
 * Holds one fixed int literal under a name with an opaque suffix; it is not read from R.
 */
package no.dravanor.loyaltyapp.components.rewards;

public final class LayoutIds {
    public static final int layout_7f0300d5 = 2130903253;
}
