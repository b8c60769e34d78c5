/*
 * Wraps a throwable for which ErrorMessageMapper has no user message.
 */
package no.dravanor.loyaltyapp.components.networking2.error;

public class ErrorMappingException extends Exception {
	public ErrorMappingException(Throwable cause) {
		super(cause);
	}
}
