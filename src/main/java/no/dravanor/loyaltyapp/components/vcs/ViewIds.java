/*
 * Holds the view ids of the version-check screen as constants. They form a forced-update group and
 * an optional-update group, each with its own title, content, ok and cancel views, plus one
 * loading layout.
 */
package no.dravanor.loyaltyapp.components.vcs;

import com.zenronix.loyaltyapp.app.R;

/** The views of the version-check screen (layout {@link VcsLayout#layoutId}). */
public final class ViewIds {
    public static final int forcedUpdateLayout = R.id.vcs_forced_update_layout;
    public static final int optionalUpdateLayout = R.id.vcs_optional_update_layout;
    public static final int loadingLayout = R.id.vcs_loading_layout;
    public static final int optionalOkButton = R.id.vcs_optional_ok_button;
    public static final int optionalCancelButton = R.id.vcs_optional_cancel_button;
    public static final int forcedOkButton = R.id.vcs_forced_ok_button;
    public static final int forcedCancelButton = R.id.vcs_forced_cancel_button;
    public static final int optionalTitle = R.id.vcs_optional_title;
    public static final int optionalContent = R.id.vcs_optional_content;
    public static final int forcedTitle = R.id.vcs_forced_title;
    public static final int forcedContent = R.id.vcs_forced_content;

    /**
     * The constructor is private, so the holder is never instantiated.
     */
    private ViewIds() {
    }
}
