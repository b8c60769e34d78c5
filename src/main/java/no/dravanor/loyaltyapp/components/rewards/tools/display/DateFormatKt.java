/*
 * Parses offset timestamps and formats them for display in the device's default time zone and
 * locale, in three variants.
 */
package no.dravanor.loyaltyapp.components.rewards.tools.display;

import org.threeten.bp.OffsetDateTime;
import org.threeten.bp.ZoneId;
import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.format.DateTimeFormatter;
import org.threeten.bp.format.FormatStyle;

public final class DateFormatKt {
    /**
     * Keeps the timestamp's own wall-clock date and only attaches the default zone, so the
     * string's offset is not applied before the localized short date is formatted.
     */
    public static final String formatDateShort(String date) {
        ZonedDateTime dateAsDate = ZonedDateTime.of(OffsetDateTime.parse(date).toLocalDateTime(), ZoneId.systemDefault());
        DateTimeFormatter formatter = DateTimeFormatter.ofLocalizedDate(FormatStyle.SHORT);
        String formatedDateTime = dateAsDate.format(formatter);
        return formatedDateTime;
    }

    public static final String formatDateTime(String date) {
        // Unlike the other two methods, this one converts to the same instant in the default zone.
        // The shown hour therefore shifts by the gap between the string's offset and the device's
        // offset.
        ZonedDateTime dateAsDate = OffsetDateTime.parse(date).atZoneSameInstant(ZoneId.systemDefault());
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("MMM dd, yyyy HH:mm");
        String formatedDateTime = dateAsDate.format(formatter);
        return formatedDateTime;
    }

    public static final String formatDateWithPattern(String date, String timeFormat) {
        ZonedDateTime dateAsDate = ZonedDateTime.of(OffsetDateTime.parse(date).toLocalDateTime(), ZoneId.systemDefault());
        // The caller's pattern is compiled on each call. An invalid pattern throws
        // IllegalArgumentException, and an unparsable date throws DateTimeParseException.
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern(timeFormat);
        String formatedDateTime = dateAsDate.format(formatter);
        return formatedDateTime;
    }
}
