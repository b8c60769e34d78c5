/*
 * A NumberPicker for a child's birth year. It lists every year from 2000 through the current year,
 * followed by one extra entry shown with a localized next-year label. The numeric range runs up to
 * the next year so that the last slot lines up with that label. Wrapping and keyboard focus on
 * inner views are turned off.
 */
package no.dravanor.loyaltyapp.components.identity.pickers;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import no.dravanor.loyaltyapp.components.identity.StringIds;

public class ChildBirthYearPicker extends NumberPicker {
    private static final int firstYear = 2000;
    /**
     * Read once when the class loads, so the range stays fixed for the life of the process even if
     * the calendar year changes.
     */
    public static final int currentYear = Calendar.getInstance().get(Calendar.YEAR);
    public static final int nextYear = currentYear + 1;

    public ChildBirthYearPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        configure();
    }

    /**
     * Produces one label per value in the range. With the current year at 2000 + N, the loop adds
     * N + 1 year strings and the label makes N + 2. That equals the size of the range
     * firstYear..nextYear, so the label shows for value nextYear.
     */
    private String[] buildDisplayedValues() {
        List<String> values = new ArrayList<>();
        for (int year = firstYear; year <= currentYear; ++year) {
            values.add(String.valueOf(year));
        }
        values.add(getContext().getString(StringIds.nextYearLabel));

        return values.toArray(new String[values.size()]);
    }

    protected void configure() {
        // The comparisons pick the smaller and larger bounds; for a current year of 2000 or later
        // they resolve to firstYear and nextYear.
        int firstRenderedYear = nextYear < firstYear ? nextYear : firstYear;
        int lastRenderedYear = nextYear > currentYear ? nextYear : currentYear;
        setMinValue(firstRenderedYear);
        setMaxValue(lastRenderedYear);
        setWrapSelectorWheel(false);
        // Blocking descendant focus keeps the inner text field from taking focus, so values are
        // chosen by scrolling rather than typing.
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        setDisplayedValues(buildDisplayedValues());
    }
}
