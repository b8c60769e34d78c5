/*
 * Turns a Throwable into user-facing text through the mapper, with a generic string resource as
 * the fallback.
 */
package no.dravanor.loyaltyapp.components.identity;

import android.content.Context;

import app.ui.util.ErrorMessageResolver;
import no.dravanor.loyaltyapp.components.networking2.error.ErrorMappingException;
import no.dravanor.loyaltyapp.components.networking2.error.ErrorMessageMapper;

/**
 * Resolves error messages from exceptions, falling back to a generic message.
 */
public class MappedErrorMessageResolver implements ErrorMessageResolver {
  private final Context context;
  private final ErrorMessageMapper errorMessageMapper;

  public MappedErrorMessageResolver(Context context, ErrorMessageMapper errorMessageMapper) {
    this.context = context;
    this.errorMessageMapper = errorMessageMapper;
  }

  @Override
  public String describeError(Throwable error) {
      // Prints the stack trace of every error before mapping, including errors that do get a
      // mapped message.
      error.printStackTrace();
    try {
      return errorMessageMapper.toMessage(error);
    }catch (ErrorMappingException e){
      return context.getString(StringIds.GENERIC_ERROR);
    }
  }
}
