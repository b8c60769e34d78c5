/*
 * Holds the layout resource id that VcsActivity sets as its content.
 */
package no.dravanor.loyaltyapp.components.vcs;

public final class VcsLayout {
    static {
        int layoutRes = 2131427387;
        layoutId = layoutRes;
    }

    public static final int layoutId;
}
