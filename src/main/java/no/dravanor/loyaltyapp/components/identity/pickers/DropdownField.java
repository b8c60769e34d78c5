/*
 * A PickerField for SelectionEntry values backed by DropdownDialogFragment. The constructor fills
 * a config builder with the title, the key (the field name) and the items. Each open builds a
 * fresh config and an initial selection marking the current value. It shows the dialog under the
 * tag "fragment.dropdown_picker", which createPicker uses to find it again after recreation.
 */
package no.dravanor.loyaltyapp.components.identity.pickers;

import java.util.List;

import no.dravanor.loyaltyapp.components.identity.profile.selection.SelectionEntry;
import no.dravanor.loyaltyapp.components.identity.pickers.converters.Converter;

public class DropdownField extends PickerField<SelectionEntry> {
    private DropdownConfig.Builder configBuilder;

    public DropdownField(String fieldName, String title, List<SelectionEntry> items, Converter<SelectionEntry> formatter) {
        super(fieldName, formatter);
        DropdownConfig.Builder configBuilder = new DropdownConfig.Builder();
        configBuilder.setTitle(title);
        configBuilder.setKey(fieldName);
        configBuilder.setItems(items);

        this.configBuilder = configBuilder;
    }

    @Override
    protected ValuePicker<SelectionEntry> createPicker() {
        return (ValuePicker<SelectionEntry>) fragmentManager.findFragmentByTag("fragment.dropdown_picker");
    }

    @Override
    protected ValuePicker<SelectionEntry> openFragment(String field, SelectionEntry value) {
        DropdownConfig config = configBuilder.build();
        DropdownDialogFragment dialog = DropdownDialogFragment.newInstance(config, buildSelection(value, config));
        dialog.show(fragmentManager, "fragment.dropdown_picker");

        return dialog;
    }

    private boolean[] buildSelection(SelectionEntry selection, DropdownConfig config) {
        //configure initial selection
        boolean[] selected = new boolean[config.getItems().size()];
        // indexOf compares with equals, so the current value is marked only if it equals an item;
        // otherwise nothing is marked. Example: items [A, B, C] with value B give [false, true,
        // false].
        int index = config.getItems().indexOf(selection);
        if (index != -1) {
            selected[index] = true;
        }
        return selected;
    }
}
