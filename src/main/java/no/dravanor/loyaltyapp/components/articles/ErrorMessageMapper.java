/*
 * Turns a Throwable into user-facing text through the networking mapper of the same simple name.
 * When that mapper throws ErrorMappingException, it falls back to the generic error string from
 * resources. The Context is read only for that fallback, and other exceptions from the delegate
 * reach the caller.
 */
package no.dravanor.loyaltyapp.components.articles;

import android.content.Context;

import app.ui.util.ErrorMessageResolver;

import no.dravanor.loyaltyapp.components.networking2.error.ErrorMappingException;

public class ErrorMessageMapper implements ErrorMessageResolver {
    private final Context context;
    private final no.dravanor.loyaltyapp.components.networking2.error.ErrorMessageMapper errorMessageResolver;

    public ErrorMessageMapper(Context context, no.dravanor.loyaltyapp.components.networking2.error.ErrorMessageMapper errorMessageResolver) {
        this.context = context;
        this.errorMessageResolver = errorMessageResolver;
    }

    @Override
    public String describeError(Throwable error) {
        try {
            String message = errorMessageResolver.toMessage(error);
            return message;
        } catch (ErrorMappingException mappingException) {
            return context.getString(StringResources.genericError);
        }
    }
}
