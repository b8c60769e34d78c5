/*
 * A dialog fragment that wraps the platform DatePickerDialog and reports the chosen day, with its
 * field name, to a ValueListener. newInstance stores the field name and the optional value,
 * minimum and maximum as "yyyy-MM-dd" strings in the arguments, so they survive recreation.
 * onCreateDialog parses them back, opens on the stored value or today, and applies the bounds to
 * the inner DatePicker. The listener is not kept in arguments and must be set again after
 * recreation, which PickerField.attachField does.
 */
package no.dravanor.loyaltyapp.components.identity.pickers;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.DatePicker;

import androidx.fragment.app.DialogFragment;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import app.ui.util.ThemeHelper;

public class DatePickerFragment extends DialogFragment implements ValuePicker<Date>, DatePickerDialog.OnDateSetListener {
    /**
     * Locale.US makes formatting independent of the device locale; the same instance formats in
     * newInstance and parses in parseDate, so both sides agree.
     */
    public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    private ValueListener<Date> listener;

    //create new instance of date picker
    public static DatePickerFragment newInstance(String fieldName, Date value, Calendar minValue, Calendar maxValue) {
        // Values go into the arguments bundle rather than fields so the platform can restore them
        // when it recreates the fragment.
        DatePickerFragment fragment = new DatePickerFragment();
        Bundle arguments = new Bundle();
        arguments.putString("no.dravanor.loyaltyapp.core.getting_started.FIELD_NAME", fieldName);

        // Absent inputs leave their keys out, and onCreateDialog treats a missing key as no value
        // or no bound.
        if (value != null) {
            arguments.putString("no.dravanor.loyaltyapp.core.getting_started.FIELD_VALUE", DATE_FORMAT.format(value));
        }

        if (minValue != null) {
            arguments.putString("no.dravanor.loyaltyapp.core.getting_started.FIELD_MIN_VALUE", DATE_FORMAT.format(minValue.getTime()));
        }

        if (maxValue != null) {
            arguments.putString("no.dravanor.loyaltyapp.core.getting_started.FIELD_MAX_VALUE", DATE_FORMAT.format(maxValue.getTime()));
        }

        fragment.setArguments(arguments);

        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Calendar defaultDate = Calendar.getInstance();

        String fieldValue = getArguments().getString("no.dravanor.loyaltyapp.core.getting_started.FIELD_VALUE");
        // Without a stored value, the dialog opens on the current day.
        final DatePickerDialog dialog = createDialog(fieldValue != null ? parseDate(fieldValue) : defaultDate);
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override public void onShow(DialogInterface arg0) {
                // Styling runs on show, once the dialog's views exist.
                ThemeHelper.styleDatePicker(dialog);
            }
        });

        String maxValue = getArguments().getString("no.dravanor.loyaltyapp.core.getting_started.FIELD_MAX_VALUE");
        if (maxValue != null) {
            // Bounds reach the DatePicker as epoch milliseconds from parseDate, so each includes
            // its two-hour shift.
            applyMaxDate(dialog, parseDate(maxValue));
        }

        String minValue = getArguments().getString("no.dravanor.loyaltyapp.core.getting_started.FIELD_MIN_VALUE");
        if (minValue != null) {
            applyMinDate(dialog, parseDate(minValue));
        }

        return dialog;
    }

    //callback for user date selection
    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        //set 00:00 as hours for selected date
        Calendar selectedDate = Calendar.getInstance();
        // The month arrives zero-based, which is the same convention Calendar uses.
        selectedDate.set(year, monthOfYear, dayOfMonth, 0, 0, 0);
        // A selection made while no listener is set, such as after PickerField.onPause, is
        // dropped.
        if (listener != null) {
            listener.onValueSelected(
                    selectedDate.getTime(),
                    getArguments().getString("no.dravanor.loyaltyapp.core.getting_started.FIELD_NAME"));
        }
    }

    @Override
    public void setValueListener(ValueListener<Date> listener) {
        this.listener = listener;
    }

    //parse date string with dashes
    private Calendar parseDate(String dateString) {
        // A stored "yyyy-MM-dd" string parses to local midnight of that day, and adding 7,200,000
        // ms moves it to 02:00 the same day. If parsing fails, the stack trace is printed and the
        // current time is returned.
        Calendar date = Calendar.getInstance();
        try {
            date.setTime(DATE_FORMAT.parse(dateString));
            // the parsed date is shifted by two hours
            date.setTimeInMillis(date.getTimeInMillis() + 7200000);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * Opens on the calendar's year, month and day, with this fragment receiving onDateSet.
     */
    private DatePickerDialog createDialog(Calendar selectedDate) {
        return new DatePickerDialog(
                getActivity(),
                this,
                selectedDate.get(Calendar.YEAR),
                selectedDate.get(Calendar.MONTH),
                selectedDate.get(Calendar.DAY_OF_MONTH));
    }

    private void applyMinDate(DatePickerDialog dialog, Calendar minValue) {
        dialog.getDatePicker().setMinDate(minValue.getTimeInMillis());
    }

    private void applyMaxDate(DatePickerDialog dialog, Calendar maxValue) {
        dialog.getDatePicker().setMaxDate(maxValue.getTimeInMillis());
    }
}
