/*
 * Holds the fixed layout values that WelcomeActivity passes to setContentView and PageFragment
 * passes to inflate.
 */
package no.dravanor.loyaltyapp.components.welcome;

public final class LayoutIds {
    public static final int welcomeLayout;
    public static final int pageLayout;

    static {

        welcomeLayout = 2131427392;
        pageLayout = 2131427489;
    }
}
