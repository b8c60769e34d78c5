package no.dravanor.loyaltyapp.components.identity;

import app.common.AppSettings;

/**
 * Supplies the error config and the validator settings for a form field.
 */
public interface FormFieldSource {
  Config getFieldError();

  AppSettings getFieldValidator();
}
