/*
 * A PickerField for Date values that opens one of two dialog fragments under the tag
 * "fragment.date_picker". When useCustomDialog is set, a custom picker is used. Otherwise this
 * package's DatePickerFragment receives the current value and the range from setRange.
 * createPicker finds a dialog already shown under the same tag, so a recreated field can reattach
 * to it.
 */
package no.dravanor.loyaltyapp.components.identity.pickers;

import androidx.fragment.app.DialogFragment;

import java.util.Calendar;
import java.util.Date;

import app.common.LocaleProvider;

import no.dravanor.loyaltyapp.components.identity.pickers.converters.Converter;

public class DateField extends PickerField<Date> implements FieldPicker<Date> {
    private LocaleProvider config;
    private Calendar minDate;
    private Calendar maxDate;
    private String dateFormat;
    private boolean useCustomDialog;

    public DateField(String fieldName, Converter<Date> formatter, String dateFormat, boolean useCustomDialog, LocaleProvider config) {
        super(fieldName, formatter);
        this.dateFormat = dateFormat;
        this.useCustomDialog = useCustomDialog;
        this.config = config;
    }

    /**
     * Call before the picker opens, because the range is read only in openFragment; the stock
     * fragment skips null bounds.
     */
    public void setRange(Calendar minDate, Calendar maxDate) {
        this.minDate = minDate;
        this.maxDate = maxDate;
    }

    @Override
    protected ValuePicker<Date> createPicker() {
        return (ValuePicker<Date>) fragmentManager.findFragmentByTag("fragment.date_picker");
    }

    @Override
    protected ValuePicker<Date> openFragment(String field, Date value) {
        ValuePicker dialog;
        DialogFragment pickerFragment;

        if (useCustomDialog) {
            // Only a format that starts with month then day counts as reversed; one starting
            // "dd/MM", for example, does not.
            boolean isReversedDate = dateFormat.startsWith("MM/dd");
            pickerFragment = no.dravanor.loyaltyapp.components.identity.pickers.datepicker.DatePickerFragment.newInstance(field, value, maxDate, isReversedDate, config);
            dialog = (ValuePicker) pickerFragment;
        } else {
            pickerFragment = DatePickerFragment.newInstance(field, value, minDate, maxDate);
            dialog = (ValuePicker) pickerFragment;
        }
        pickerFragment.show(fragmentManager, "fragment.date_picker");

        return dialog;
    }
}
