/*
 * Dialog fragment that lets the user pick one year from an int array passed in its arguments and
 * reports it to a ValueListener when OK is pressed. newInstance stores the field name and years in
 * the Bundle. onCreateDialog inflates the layout, configures the BirthYearPicker from those years,
 * styles it and builds an AlertDialog titled with the field name. The listener is held only in a
 * field, set through setValueListener.
 */
package no.dravanor.loyaltyapp.components.identity.dynamic_profile.child_birthdate_picker;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import app.ui.util.ThemedDialogFragment;
import app.ui.util.ThemeHelper;

import no.dravanor.loyaltyapp.components.identity.LayoutIds;
import no.dravanor.loyaltyapp.components.identity.StringIds;
import no.dravanor.loyaltyapp.components.identity.StyleIds;
import no.dravanor.loyaltyapp.components.identity.ViewIds;
import no.dravanor.loyaltyapp.components.identity.pickers.ValueListener;
import no.dravanor.loyaltyapp.components.identity.pickers.ValuePicker;

public class BirthYearPickerDialog extends ThemedDialogFragment implements ValuePicker<Integer>, DialogInterface.OnClickListener {
    private static final String FIELDNAME_ARG = "no.dravanor.loyaltyapp.children_birth_years.FIELD_NAME";
    private static final String FIELD_VALUE_ARG = "no.dravanor.loyaltyapp.children_birth_years.FIELD_VALUE";

    private BirthYearPicker yearPicker;
    private ValueListener<Integer> valueListener;

    private View createContentView(Context c) {
        LayoutInflater i = LayoutInflater.from(c);
        // Inflated with the builder's context so the content picks up the dialog style.
        return i.inflate(LayoutIds.dialog_birth_year_picker, null, false);
    }

    private void bindPicker(View v) {
        yearPicker = v.findViewById(ViewIds.birth_year_picker);

        // Needs the arguments set by newInstance; the year array becomes the picker's labels.
        yearPicker.configure(getArguments().getIntArray(FIELD_VALUE_ARG));
    }

    private void setupPicker(){
        ThemeHelper.styleNumberPicker(yearPicker);
    }

    private Integer selectedYear() {
        // Reads back the label at the selected index: with the years {2012, 2013, 2014} and index
        // 1, the result is 2013.
        return Integer.valueOf(yearPicker.getDisplayedValues()[yearPicker.getValue()]);
    }

    private String getFieldName() {
        return getArguments().getString(FIELDNAME_ARG);
    }

    public static BirthYearPickerDialog newInstance(String fieldName, int[] values) {
        BirthYearPickerDialog d = new BirthYearPickerDialog();
        Bundle b = new Bundle();

        b.putString(FIELDNAME_ARG, fieldName);
        b.putIntArray(FIELD_VALUE_ARG, values);

        d.setArguments(b);
        return d;
    }

    @Override
    public void setValueListener(ValueListener<Integer> listener) {
        this.valueListener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (this.valueListener != null) {
            this.valueListener.onValueSelected(selectedYear(), "");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @SuppressLint("InlinedApi")
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), StyleIds.picker_dialog);

        View v = createContentView(builder.getContext());

        bindPicker(v);
        setupPicker();

        AlertDialog dialog = builder
                .setTitle(getFieldName())
                .setView(v)
                .setPositiveButton(StringIds.ok, this)
                .create();

        // Hands the dialog to the inherited applyDividerColorOnShow before returning it.
        applyDividerColorOnShow(dialog);

        return dialog;
    }
}
