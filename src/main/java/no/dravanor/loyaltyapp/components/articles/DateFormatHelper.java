/*
 * Reparses a string in "yyyy-MM-dd HH:mm:ss" form and rewrites it in the caller's output pattern,
 * using one locale for both steps. Any exception, such as a null or mismatched date or an invalid
 * pattern, yields the empty string.
 */
package no.dravanor.loyaltyapp.components.articles;

import java.text.SimpleDateFormat;
import java.util.Locale;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class DateFormatHelper {

    public static final Companion Companion = new Companion(null);

    public static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final String formatDate(String date, String outputTimeFormat, Locale locale) {
            try {
                return new SimpleDateFormat(outputTimeFormat, locale).format(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", locale).parse(date));
            } catch (Exception e2) {
                return "";
            }
        }
    }

}
