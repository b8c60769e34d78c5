/*
 * Turns a FormDefinition into views inside a root ViewGroup and returns a FormController over
 * them. Each field definition binds its own view through its options. Enabled fields with a data
 * source add a picker, and fields with a formatter add a clickable field, both of which the
 * controller wires up later.
 */
package no.dravanor.loyaltyapp.components.identity;

import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import no.dravanor.loyaltyapp.components.identity.pickers.ClickableField;
import no.dravanor.loyaltyapp.components.identity.pickers.FieldPicker;

public class FormBuilder {
  public FormController build(
      ViewGroup rootView,
      FormDefinition definition) {
    // Clears the root first, so rebuilding a form replaces the earlier views instead of appending
    // to them.
    rootView.removeAllViews();

    final List<FieldView> fieldViews = new ArrayList<>();
    final List<FieldPicker> pickers = new ArrayList<>();
    final List<ClickableField> pickerFields = new ArrayList<>();
    final List<FieldDefinition> fieldDefinitions = definition.getFields();

    for (FieldDefinition fieldDefinition : fieldDefinitions) {
            fieldViews.add(fieldDefinition.getOptions().bind(fieldDefinition, rootView));

            // Disabled fields get no picker even when a data source is set.
            if (fieldDefinition.isEnabled() && fieldDefinition.getDataSource() != null) {
                pickers.add(fieldDefinition.getDataSource());
            }

            // The formatter check does not depend on isEnabled, unlike the picker check above.
            if (fieldDefinition.getFormatter() != null) {
                pickerFields.add(fieldDefinition.getFormatter());
            }
    }

      final FormController formController = new FormController(
        fieldViews, pickers, pickerFields);
    return formController;
  }
}
