package no.dravanor.loyaltyapp.components.identity;

import core.lib.common.base.data.settings.AppSettings;

public interface FormFieldSource {
  Config getFieldError();

  AppSettings getFieldValidator();
}
