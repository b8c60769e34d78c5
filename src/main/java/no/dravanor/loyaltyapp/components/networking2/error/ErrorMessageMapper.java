/*
 * Turns a stream error into a localized message string. HTTP failures map by status code, a
 * NoNetworkException gets its own message, and any other throwable is rethrown wrapped in
 * ErrorMappingException, leaving the caller to decide what to show.
 */
package no.dravanor.loyaltyapp.components.networking2.error;

import android.content.Context;

import no.dravanor.loyaltyapp.components.networking2.ErrorMessageIds;
import no.dravanor.loyaltyapp.components.networking2.NoNetworkException;

import retrofit2.adapter.rxjava.HttpException;

public class ErrorMessageMapper {

	private final Context context;

	public ErrorMessageMapper(Context context) {
		this.context = context;
	}

	public String toMessage(Throwable throwable) throws ErrorMappingException {
		int messageId;
		if (throwable instanceof HttpException) {
			HttpException httpException = (HttpException) throwable;
			switch (httpException.code()) {
				case 401:
					messageId = ErrorMessageIds.unauthorized;
					break;
				case 404:
					messageId = ErrorMessageIds.notFound;
					break;
				case 500:
					messageId = ErrorMessageIds.serverError;
					break;
				// Any other status, for example 403 or 503, gets the generic message.
				default:
					messageId = ErrorMessageIds.genericError;
					break;
			}
		} else if (throwable instanceof NoNetworkException) {
			messageId = ErrorMessageIds.noNetwork;
		} else {
			throw new ErrorMappingException(throwable);
		}
		// The id is resolved through the stored context's resources.
		return context.getString(messageId);
	}
}
