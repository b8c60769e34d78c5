/*
 * Turns server validation errors into displayable messages: toMessage maps one error's code to a
 * string resource and a display type, and toMessages runs that mapping over a set of errors while
 * letting only one toast through. Field errors keep their field name so the caller can attach them
 * inline, and codes grouped in one case share the same text.
 */
package no.dravanor.loyaltyapp.components.identity.errors;

import static no.dravanor.loyaltyapp.components.identity.errors.ValidationMessage.DisplayType.FIELD_ERROR;
import static no.dravanor.loyaltyapp.components.identity.errors.ValidationMessage.DisplayType.TOAST;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import no.dravanor.loyaltyapp.components.identity.StringIds;

public class AuthInterceptor2 {


    /**
     * Codes are matched exactly and case-sensitively, so any code not listed, including a near
     * miss in spelling, falls to the default generic toast. A null code would make the string
     * switch throw NullPointerException, so callers must supply a code.
     */
    public ValidationMessage toMessage(ValidationError validationError) {
        int message;
        ValidationMessage.DisplayType displayType;
        switch (validationError.code) {
            case "invalid_phone_number":
                message = StringIds.errorInvalidPhoneNumber;
                displayType = FIELD_ERROR;
                break;
            case "disposable_email":
                message = StringIds.errorDisposableEmail;
                displayType = FIELD_ERROR;
                break;
            case "invalid_email":
                message = StringIds.errorInvalidEmail;
                displayType = FIELD_ERROR;
                break;
            case "invalid_date_format":
            case "invalid_date_time_format":
            case "must_be_valid_RFC3339_date_time_string":
                message = StringIds.errorInvalidDate;
                displayType = FIELD_ERROR;
                break;
            case "duplicated_email_in_community":
                message = StringIds.errorDuplicatedEmail;
                displayType = FIELD_ERROR;
                break;
            case "type_not_match":
            case "value_not_match":
            case "the_regex_not_match":
                message = StringIds.errorValueNotMatch;
                displayType = FIELD_ERROR;
                break;
            case "is_not_valid":
                message = StringIds.errorIsNotValid;
                displayType = FIELD_ERROR;
                break;
            // The item-count errors show as toasts rather than on a field, so in toMessages they
            // compete with the generic toast for the single toast slot.
            case "less_item_than_minimum":
                message = StringIds.errorLessItemsThanMinimum;
                displayType = TOAST;
                break;
            case "more_item_than_maximum":
                message = StringIds.errorMoreItemsThanMaximum;
                displayType = TOAST;
                break;
            case "not_contain_required_property":
                message = StringIds.errorRequiredProperty;
                displayType = FIELD_ERROR;
                break;
            case "additional_array_elements":
            case "additional_properties":
                message = StringIds.errorAdditionalProperties;
                displayType = FIELD_ERROR;
                break;
            case "contained_undefined_properties":
                message = StringIds.errorUndefinedProperties;
                displayType = FIELD_ERROR;
                break;
            case "minimum_string_length":
                message = StringIds.errorMinimumStringLength;
                displayType = FIELD_ERROR;
                break;
            case "maximum_string_length":
                message = StringIds.errorMaximumStringLength;
                displayType = FIELD_ERROR;
                break;
            default:
                message = StringIds.errorGeneric;
                displayType = TOAST;
                break;
        }
        return new ValidationMessage(validationError.fieldName, message, displayType);
    }

    @NonNull
    public List<ValidationMessage> toMessages(Set<ValidationError> validationErrors) {
        List<ValidationMessage> messages = new ArrayList<>();
        boolean toastAdded = false;
        // only the first toast message is kept
        for (ValidationError validationError : validationErrors) {
            final ValidationMessage message = toMessage(validationError);
            if (message.type == TOAST && toastAdded) continue;
            if (message.type == TOAST) toastAdded = true;
            messages.add(message);
        }
        return messages;
    }
}
