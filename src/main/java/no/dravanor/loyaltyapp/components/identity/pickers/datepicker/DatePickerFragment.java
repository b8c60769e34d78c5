/*
 * Dialog fragment that shows a DatePickerView and reports the chosen date to a ValueListener.
 * newInstance stores the field key, a language code, and optional initial and maximum dates as
 * yyyy-MM-dd strings in the arguments bundle. onCreateView inflates the layout, and
 * onActivityCreated finds the container and builds the picker from those arguments. Selecting a
 * date calls the listener with the field key and then dismisses the dialog; the builder's other
 * callback only dismisses.
 */
package no.dravanor.loyaltyapp.components.identity.pickers.datepicker;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.DialogFragment;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import app.common.LocaleProvider;

import no.dravanor.loyaltyapp.components.identity.LayoutIds;
import no.dravanor.loyaltyapp.components.identity.StringIds;
import no.dravanor.loyaltyapp.components.identity.ViewIds;
import no.dravanor.loyaltyapp.components.identity.pickers.ValueListener;
import no.dravanor.loyaltyapp.components.identity.pickers.ValuePicker;

public class DatePickerFragment extends DialogFragment implements ValuePicker<Date> {

    /**
     * A shared static format with a fixed US locale, so the argument strings do not depend on the
     * device locale; it both writes and reads every date stored in the bundle.
     */
    public static final SimpleDateFormat ISO_DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    private DatePickerView datePicker;
    private FrameLayout container;
    private View rootView;
    private ValueListener<Date> valueListener;

    public static DatePickerFragment newInstance(String fieldKey,
                                                 Date initialValue,
                                                 Calendar lastAdultDate,
                                                 boolean isBirthdate,
                                                 LocaleProvider localeProvider) {
        final DatePickerFragment fragment = new DatePickerFragment();
        Bundle bundle = new Bundle();
        // The keys are plain strings repeated in showPicker and onDateSelected, so renaming one
        // means renaming its readers too.
        bundle.putString("no.dravanor.loyaltyapp.core.getting_started.FIELD_NAME", fieldKey);
        // Falls back to the device's default language when no LocaleProvider is given.
        bundle.putString("no.dravanor.loyaltyapp.core.getting_started.FORCED_LOCALE", localeProvider != null ? localeProvider.getLanguage() :
                Locale.getDefault().getLanguage());

        // Both dates are optional; a missing key reads back as null in showPicker.
        if (initialValue != null)
            bundle.putString("no.dravanor.loyaltyapp.core.getting_started.FIELD_VALUE", ISO_DATE_FORMAT.format(initialValue));

        if (lastAdultDate != null)
            bundle.putString("no.dravanor.loyaltyapp.core.getting_started.FIELD_MAX_VALUE", ISO_DATE_FORMAT.format(lastAdultDate.getTime()));
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Relies on onCreateView having already set rootView.
        container = rootView.findViewById(ViewIds.datePickerContainer);
        showPicker();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the inflater does not apply layout parameters to the
        // layout's root.
        rootView = inflater.inflate(LayoutIds.datePickerFragment, null);
        return rootView;
    }

    private void showPicker() {
        DatePickerView.Builder builder = new DatePickerView.Builder(getActivity(),
                this::onDateSelected,
                this::dismiss);

        builder.setLabels("", "",
                "", "",
                "", "");
        builder.setTextColor(Color.DKGRAY);
        builder.setItemTextSize(26);
        builder.setSubmitText(getString(StringIds.submit));
        builder.setCancelText(getString(StringIds.cancel));
        builder.setContainer(container);

        builder.setButtonColor(Color.BLACK);
        builder.setTitleColor(Color.BLACK);

        // Passes the language code stored by newInstance, not a date.
        builder.setSelectedDate(getArguments().getString("no.dravanor.loyaltyapp.core.getting_started.FORCED_LOCALE"));

        builder.setDividerColor(0);

        String defaultDate = getArguments().getString("no.dravanor.loyaltyapp.core.getting_started.FIELD_VALUE");
        String maxDate = getArguments().getString("no.dravanor.loyaltyapp.core.getting_started.FIELD_MAX_VALUE");
        // Fixed lower bound for selectable dates.
        String minDate = "1900-01-01";
        // With no max value, toCalendar(null) catches the NullPointerException and returns the
        // current time, so the upper bound becomes now.
        builder.setDateRange(toCalendar(minDate), toCalendar(maxDate));
        if (defaultDate != null) {
            // The initial date is parsed at local midnight, moved forward two hours and
            // reformatted; for example, "1990-05-10" becomes 1990-05-10 02:00 and prints
            // "1990-05-10" again, and toCalendar then adds another two hours.
            try {
                Date date = ISO_DATE_FORMAT.parse(defaultDate);
                Calendar cal = Calendar.getInstance();
                cal.setTime(date);
                cal.setTimeInMillis(cal.getTimeInMillis() + 2 * 60 * 60 * 1000);
                defaultDate = ISO_DATE_FORMAT.format(cal.getTime());
            } catch (ParseException e) {
                e.printStackTrace();
            }
            builder.setDefaultDate(toCalendar(defaultDate));
        } else {
            // Without an initial value the picker opens on the max date, or on now when that is
            // also absent.
            builder.setDefaultDate(toCalendar(maxDate));
        }
        this.datePicker = builder.build();
        this.datePicker.setCancelable(false);
        // Shown in the activity's view with this id, found through getActivity() rather than this
        // fragment's rootView.
        this.datePicker.show(getActivity().findViewById(ViewIds.datePickerContainer), false);
    }

    private void onDateSelected(Date selectedDate, View v) {
        // With no listener set, the choice is dropped but the dialog still closes.
        if (valueListener != null)
            valueListener.onValueSelected(selectedDate, getArguments().getString("no.dravanor.loyaltyapp.core.getting_started.FIELD_NAME"));
        this.dismiss();
    }

    // Parses an ISO date and moves it two hours forward; falls back to now if it can't be parsed
    private Calendar toCalendar(String dateString) {
        Calendar cal = Calendar.getInstance();
        try {
            cal.setTime(ISO_DATE_FORMAT.parse(dateString));
            cal.setTimeInMillis(cal.getTimeInMillis() + 2 * 60 * 60 * 1000);
        } catch (ParseException | NullPointerException e) {
            e.printStackTrace();
        }
        return cal;
    }

    /**
     * Must be called before the user picks a date; the reference is kept until it is replaced.
     */
    @Override
    public void setValueListener(ValueListener<Date> valueListener) {
        this.valueListener = valueListener;
    }
}
