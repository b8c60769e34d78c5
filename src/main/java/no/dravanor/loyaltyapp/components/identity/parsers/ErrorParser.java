/*
 * Contract for parsers that read a JSON error response into validation errors and duplicate flags.
 */
package no.dravanor.loyaltyapp.components.identity.parsers;

import java.util.Set;

import no.dravanor.loyaltyapp.components.identity.errors.ValidationError;

public interface ErrorParser {

    Set<ValidationError> parseErrors(String jsonString);

    boolean hasDuplicateMember(String jsonString);

    boolean hasDuplicateMsisdn(String jsonString);
}
