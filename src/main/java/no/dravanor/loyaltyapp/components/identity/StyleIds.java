/*
 * Gives the style resource ids of the identity dialogs names that code can use instead of R.
 */
package no.dravanor.loyaltyapp.components.identity;

import com.zenronix.loyaltyapp.app.R;

/** Style resource constants of the identity screens. */
public final class StyleIds {

    /**
     * Only this constant keeps the style's own name. The others drop the identity_ prefix, and
     * infoDialog also switches to camelCase.
     */
    public static final int Identity_Theme_AppCompat_Dialog = R.style.Identity_Theme_AppCompat_Dialog;

    public static final int consent_info_dialog = R.style.identity_consent_info_dialog;

    public static final int dialog_theme = R.style.identity_dialog_theme;

    public static final int infoDialog = R.style.identity_info_dialog;

    public static final int picker_dialog = R.style.identity_picker_dialog;

    private StyleIds() {
    }
}
