/*
 * Holds the string resource id shown as a toast when opening a URL fails.
 */
package no.dravanor.loyaltyapp.components.vcs;

public final class VcsStrings {
    static {
        int stringRes = 2131755174;
        errorMessageId = stringRes;
    }

    public static final int errorMessageId;
}
