/*
 * Collects the string resource ids used for network error messages, so callers share one set of
 * texts. The private constructor keeps the class from being instantiated.
 */
package no.dravanor.loyaltyapp.components.networking2;

import com.zenronix.loyaltyapp.app.R;

/** String ids of the messages shown for failed requests. */
public final class ErrorMessageIds {

    public static final int unauthorized = R.string.networking_error_unauthorized;

    public static final int notFound = R.string.networking_error_not_found;

    public static final int serverError = R.string.networking_error_server;

    public static final int genericError = R.string.networking_error_generic;

    public static final int noNetwork = R.string.networking_error_no_network;

    private ErrorMessageIds() {
    }
}
