/*
 * Formats and checks server timestamps given as ISO zoned date-time strings, converting them to
 * the device's default time zone. Each method catches every exception and returns a neutral value
 * instead of failing.
 */
package no.zenronix.loyaltyapp.components.parking.mapping;

import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.concurrent.TimeUnit;

import no.zenronix.loyaltyapp.components.parking.colors.CarConfiguration;

public final class DateUtils {
    public static final DateUtils INSTANCE = new DateUtils();

    private DateUtils() {}

    /**
     * Returns an empty string on any failure, such as an unparseable date, a null argument or an
     * invalid pattern.
     */
    public final String formatDate(String date, String format) {
        try {
            ZonedDateTime dateTime = ZonedDateTime.parse(date);
            DateTimeFormatter formatter2 =
                    DateTimeFormatter.ofPattern(format).withZone(ZoneId.systemDefault());
            return dateTime.format(formatter2);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Expiry counts from the start of the expiry day in the local zone, so the value counts as
     * expired as soon as local midnight of that day has passed. Parse errors count as not expired.
     */
    public final boolean isExpired(String expiresAt) {
        try {
            long expiresDate = ZonedDateTime.parse(expiresAt)
                    .toOffsetDateTime()
                    .atZoneSameInstant(ZoneId.systemDefault())
                    .truncatedTo(ChronoUnit.DAYS)
                    .toInstant()
                    .toEpochMilli();
            return System.currentTimeMillis() > expiresDate;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Returns false when no configuration is given or parsing fails. For example, a grace period
     * of 2 moves the threshold 172,800,000 ms earlier than isExpired uses.
     */
    public final boolean isExpiredWithGrace(CarConfiguration carConfiguration, String expiresAt) {
        if (carConfiguration == null) {
            return false;
        }
        try {
            int gracePeriod = carConfiguration.deactivationDaysGracePeriod();
            // Start of the expiry day, moved back by the grace period in days
            long expiresDate = ZonedDateTime.parse(expiresAt)
                    .toOffsetDateTime()
                    .atZoneSameInstant(ZoneId.systemDefault())
                    .truncatedTo(ChronoUnit.DAYS)
                    .toInstant()
                    .toEpochMilli() - TimeUnit.DAYS.toMillis(gracePeriod);
            return System.currentTimeMillis() > expiresDate;
        } catch (Exception e) {
            return false;
        }
    }
}
