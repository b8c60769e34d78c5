/*
 * Supplies a wheel with localized full month names for an inclusive, one-based span of months. The
 * names are built once in the constructor with the "MMMM" pattern in the given language code. Item
 * and index lookups then go by position in that list.
 */
package no.dravanor.loyaltyapp.components.identity.pickers.datepicker.wheel;

import com.chivorn.datetimeoptionspicker.adapter.WheelAdapter;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

public class MonthWheelAdapter implements WheelAdapter {

    private int startMonth;
    private int endMonth;
    private List<String> months;
    private String localeCode;

    public MonthWheelAdapter(int startMonth, int endMonth, String localeCode) {
        this.startMonth = startMonth;
        this.endMonth = endMonth;
        this.localeCode = localeCode;
        months = new ArrayList<>(getItemsCount());
        fillMonths();
    }

    private void fillMonths() {
        DateFormat formatter = new SimpleDateFormat("MMMM", new Locale(localeCode));
        GregorianCalendar calendar = new GregorianCalendar();
        // Converts the one-based start to Calendar's zero-based MONTH, e.g. startMonth 3 gives
        // index 2, so the first name is March.
        int index = startMonth - 1;
        for (int i = 0; i < getItemsCount(); i++) {
            // Day 1 is set before the month so a current day such as 31 cannot roll a short month
            // like February over into March.
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            calendar.set(Calendar.MONTH, i + index);
            months.add(formatter.format(calendar.getTime()));
        }
    }

    @Override
    public int getItemsCount() {
        // Inclusive count, e.g. months 1 to 12 give 12 items.
        return endMonth - startMonth + 1;
    }

    @Override
    public Object getItem(int index) {
        return months.get(index);
    }

    @Override
    public int indexOf(Object object) {
        if (object instanceof String) {
            return months.indexOf(object);
        }
        return -1;
    }
}
