/*
 * NumberPicker that shows a fixed array of years, selected by index.
 */
package no.dravanor.loyaltyapp.components.identity.dynamic_profile.child_birthdate_picker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import java.util.ArrayList;

public class BirthYearPicker extends NumberPicker {

    public BirthYearPicker(Context c, AttributeSet attrs) {
        super(c, attrs);
    }

    private String[] toStringArray(int[] values) {
        ArrayList<String> arr = new ArrayList<>();

        for (int i = 0; i <= values.length - 1; i++) {
            arr.add(String.valueOf(values[i]));
        }

        return arr.toArray(new String[arr.size()]);
    }

    /**
     * Indexes run from 0 to length-1 and show the years as labels: {2012, 2013} gives the range
     * 0..1 with the labels "2012" and "2013". Wrapping is off, and descendant focus is blocked so
     * the inner text field cannot be edited.
     */
    protected void configure(int[] values) {
        this.setMinValue(0);
        this.setMaxValue(values.length - 1);
        this.setWrapSelectorWheel(false);
        this.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        this.setDisplayedValues(toStringArray(values));
    }
}
