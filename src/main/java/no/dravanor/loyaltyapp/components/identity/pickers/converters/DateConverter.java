/*
 * Converts dates to and from text with a caller-supplied DateFormat; formatting pins the time to
 * noon, and parsing returns null instead of throwing.
 */
package no.dravanor.loyaltyapp.components.identity.pickers.converters;

import java.text.DateFormat;
import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

class DateConverter implements Converter<Date> {
    private final DateFormat dateFormat;

    public DateConverter(DateFormat dateFormat) {
        this.dateFormat = dateFormat;
    }

    @Override
    public String format(Date date) {
        final Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Noon keeps the printed day stable when dateFormat's time zone is within twelve hours of
        // the default. For example, local midnight shifted by -1 h prints the previous day, while
        // noon shifted by -1 h stays on the same day.
        calendar.set(Calendar.HOUR_OF_DAY, 12);
        return dateFormat.format(calendar.getTime());
    }

    @Override
    public Date parse(String value) {
        try {
            return dateFormat.parse(value);
        } catch (ParseException | NullPointerException e) {
            e.printStackTrace();
        }
        return null;
    }
}
