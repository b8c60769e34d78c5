/*
 * Immutable pair of field name and code with value equality, so errors can be compared or kept in
 * hash-based sets.
 */
package no.dravanor.loyaltyapp.components.identity.errors;

import java.util.Objects;

/** One validation error the server returned: the field it is about and the error code. */
public class ValidationError {

    public final String fieldName;
    public final String code;

    public ValidationError(String fieldName, String code) {
        this.fieldName = fieldName;
        this.code = code;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ValidationError that = (ValidationError) o;
        // Objects.equals treats two null fields as equal; hashCode uses the same two fields so the
        // two stay consistent.
        return Objects.equals(fieldName, that.fieldName) && Objects.equals(code, that.code);
    }

    @Override
    public int hashCode() {
        return Objects.hash(fieldName, code);
    }

    @Override
    public String toString() {
        // For example, field "email" with code "invalid" gives "email: invalid".
        return fieldName + ": " + code;
    }
}
