/*
 * Maps the articles module's three messages to the app's string ids; the generic error reuses the
 * shared networking string rather than an articles-specific one.
 */
package no.dravanor.loyaltyapp.components.articles;

import com.zenronix.loyaltyapp.app.R;

/** String ids of the articles module's messages. */
public final class StringResources {

    public static final int genericError = R.string.networking_error_generic;

    public static final int sessionExpiredMessage = R.string.articles_session_expired;

    public static final int noFileViewer = R.string.articles_no_file_viewer;

    private StringResources() {
    }
}
