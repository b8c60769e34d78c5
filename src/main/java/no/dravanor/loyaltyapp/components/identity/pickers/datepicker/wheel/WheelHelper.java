/*
 * Builds year, month and day NumberPicker wheels in the given LinearLayout, each followed by a
 * label that starts hidden, and keeps them inside startYear to endYear and the optional minDate
 * and maxDate. setPicker recomputes every range: it clamps the year, narrows the months in a
 * boundary year and the days in a boundary month, then clamps each value. Each wheel change feeds
 * the current values back into setPicker, so moving the year or month re-derives the ranges below
 * it. The range setters only store values, which take effect on the next setPicker call.
 */
package no.dravanor.loyaltyapp.components.identity.pickers.datepicker.wheel;

import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.chivorn.datetimeoptionspicker.listener.OnItemSelectedListener;

import java.util.Calendar;
import java.util.Locale;

/**
 * Year, month and day wheels (and their labels) of the date picker, kept inside the date range.
 */
public class WheelHelper {

    /**
     * These year bounds apply until setStartYear, setEndYear or setDateRange changes them.
     */
    private static final int DEFAULT_START_YEAR = 1900;
    private static final int DEFAULT_END_YEAR = 2100;

    private final Context context;
    private final LinearLayout container;
    /**
     * Indexed 0 to 2 for year, month and day; a null or short array hides the wheels it does not
     * cover.
     */
    private final boolean[] itemVisibility;
    /**
     * centerLabel replaces the given gravity with CENTER.
     */
    private final int gravity;
    private final int textSize;
    private final String localeCode;

    private final NumberPicker yearWheel;
    private final NumberPicker monthWheel;
    private final NumberPicker dayWheel;
    /**
     * One label per wheel, each created hidden in addWheel.
     */
    private final TextView[] labelViews = new TextView[3];

    private int startYear = DEFAULT_START_YEAR;
    private int endYear = DEFAULT_END_YEAR;
    private Calendar minDate;
    private Calendar maxDate;
    private boolean linkageEnabled;
    /**
     * Six slots matching the arguments of setLabels; applyLabels reads only the first three.
     */
    private String[] labels = new String[6];
    private boolean labelsEnabled;
    /**
     * For both colours, 0 means unset; applyTextColor decides which one is used.
     */
    private int textColor;
    private int centerTextColor;
    private OnItemSelectedListener itemSelectedListener;

    public WheelHelper(Context context, LinearLayout container, boolean[] itemVisibility, boolean centerLabel,
                       int gravity, int textSize, String localeCode) {
        this.context = context;
        this.container = container;
        this.itemVisibility = itemVisibility;
        this.gravity = centerLabel ? Gravity.CENTER : gravity;
        this.textSize = textSize;
        // Month names follow this language code, falling back to the device language.
        this.localeCode = localeCode != null ? localeCode : Locale.getDefault().getLanguage();
        container.setGravity(this.gravity);
        // Children are added in this order, so the container holds year, label, month, label, day,
        // label.
        yearWheel = addWheel(0);
        monthWheel = addWheel(1);
        dayWheel = addWheel(2);
        // One shared listener, so every wheel change goes through onWheelChanged.
        NumberPicker.OnValueChangeListener listener = (picker, oldValue, newValue) -> onWheelChanged(picker, oldValue, newValue);
        yearWheel.setOnValueChangedListener(listener);
        monthWheel.setOnValueChangedListener(listener);
        dayWheel.setOnValueChangedListener(listener);
    }

    private NumberPicker addWheel(int index) {
        NumberPicker wheel = new NumberPicker(context);
        // Blocking descendant focus keeps the picker's inner text field from taking focus and
        // opening the keyboard.
        wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        // NumberPicker.setTextSize exists from Android 10 and takes pixels, so the size is scaled
        // from sp; for example, 18 at a scaledDensity of 2 gives 36 px.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && textSize > 0) {
            wheel.setTextSize(textSize * context.getResources().getDisplayMetrics().scaledDensity);
        }
        TextView label = new TextView(context);
        label.setVisibility(View.GONE);
        labelViews[index] = label;
        // Hidden wheels still get a value range from setPicker; only their visibility changes.
        int visibility = itemVisibility != null && itemVisibility.length > index && itemVisibility[index] ? View.VISIBLE : View.GONE;
        wheel.setVisibility(visibility);
        // Zero width with weight 1 lets the visible wheels share the width equally, while each
        // label takes only the space it needs.
        container.addView(wheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        container.addView(label, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        return wheel;
    }

    private void onWheelChanged(NumberPicker picker, int oldValue, int newValue) {
        // The year moves with the month only when linkage and wrapping are both on. The ends are
        // the wheel's current minimum and maximum, which are not 1 and 12 when a boundary year
        // narrows the months.
        if (picker == monthWheel && linkageEnabled && monthWheel.getWrapSelectorWheel()) {
            // Rolling over from December to January (or back) moves the year too
            if (oldValue == monthWheel.getMaxValue() && newValue == monthWheel.getMinValue()) {
                // For example, December 2023 wrapping to January gives 2024, but never a year past
                // the wheel's last year.
                yearWheel.setValue(Math.min(yearWheel.getValue() + 1, yearWheel.getMaxValue()));
            } else if (oldValue == monthWheel.getMinValue() && newValue == monthWheel.getMaxValue()) {
                yearWheel.setValue(Math.max(yearWheel.getValue() - 1, yearWheel.getMinValue()));
            }
        }
        // The month goes back 0-based, so ranges and values are recomputed after every change; for
        // example, a day of 31 becomes 30 when the month moves to April.
        setPicker(yearWheel.getValue(), monthWheel.getValue() - 1, dayWheel.getValue(), 0, 0, 0);
        if (itemSelectedListener != null) {
            // The listener gets the index within the wheel's range, not the value: month 5 on a
            // wheel starting at 3 gives 2.
            itemSelectedListener.onItemSelected(newValue - picker.getMinValue());
        }
    }

    public void setStartYear(int startYear) {
        // Only stored; a later setDateRange with a non-null minimum overwrites it.
        this.startYear = startYear;
    }

    public void setEndYear(int endYear) {
        this.endYear = endYear;
    }

    public void setDateRange(Calendar minDate, Calendar maxDate) {
        this.minDate = minDate;
        this.maxDate = maxDate;
        // A null bound leaves the current year limit as it was.
        if (minDate != null) {
            startYear = minDate.get(Calendar.YEAR);
        }
        if (maxDate != null) {
            endYear = maxDate.get(Calendar.YEAR);
        }
    }

    /** Shows the given date (month from 0) on the wheels, moved inside the allowed range. */
    public void setPicker(int year, int month, int day, int hour, int minute, int second) {
        // For example, with bounds 1900 to 2100, a year of 2150 becomes 2100.
        year = Math.max(startYear, Math.min(endYear, year));
        // The range is set before setValue, which NumberPicker clamps into the range.
        yearWheel.setMinValue(startYear);
        yearWheel.setMaxValue(endYear);
        yearWheel.setValue(year);

        // For example, minDate 15 March 2000 (Calendar month 2) with year 2000 gives a first month
        // of 3.
        int firstMonth = minDate != null && year == minDate.get(Calendar.YEAR) ? minDate.get(Calendar.MONTH) + 1 : 1;
        int lastMonth = maxDate != null && year == maxDate.get(Calendar.YEAR) ? maxDate.get(Calendar.MONTH) + 1 : 12;
        // The 0-based month is made 1-based and then clamped: January 2000 with a first month of 3
        // becomes 3.
        month = Math.max(firstMonth, Math.min(lastMonth, month + 1));
        MonthWheelAdapter months = new MonthWheelAdapter(firstMonth, lastMonth, localeCode);
        String[] monthNames = new String[months.getItemsCount()];
        for (int i = 0; i < monthNames.length; i++) {
            monthNames[i] = (String) months.getItem(i);
        }
        // Displayed values are cleared before the range changes, because NumberPicker looks labels
        // up by value minus minimum, and an array made for a narrower range would be too short.
        monthWheel.setDisplayedValues(null);
        monthWheel.setMinValue(firstMonth);
        monthWheel.setMaxValue(lastMonth);
        monthWheel.setDisplayedValues(monthNames);
        monthWheel.setValue(month);

        Calendar calendar = Calendar.getInstance();
        // clear() drops the current time, so only the year, the month and day 1 are set, and
        // getActualMaximum gives that month's length, for example 29 for February 2024.
        calendar.clear();
        calendar.set(year, month - 1, 1);
        // The minimum day applies only in the minimum's own year and month: for minDate 15 March
        // 2000 and March 2000, the days run from 15 to 31.
        int firstDay = minDate != null && year == minDate.get(Calendar.YEAR) && month == minDate.get(Calendar.MONTH) + 1
                ? minDate.get(Calendar.DAY_OF_MONTH) : 1;
        int lastDay = maxDate != null && year == maxDate.get(Calendar.YEAR) && month == maxDate.get(Calendar.MONTH) + 1
                ? maxDate.get(Calendar.DAY_OF_MONTH) : calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        dayWheel.setMinValue(firstDay);
        dayWheel.setMaxValue(lastDay);
        dayWheel.setValue(Math.max(firstDay, Math.min(lastDay, day)));
    }

    public void setLinkageEnabled(boolean linkageEnabled) {
        this.linkageEnabled = linkageEnabled;
    }

    public void setLabels(String year, String month, String day, String hour, String minute, String second) {
        labels = new String[]{year, month, day, hour, minute, second};
        applyLabels();
    }

    public void setLabelsEnabled(boolean labelsEnabled) {
        this.labelsEnabled = labelsEnabled;
        applyLabels();
    }

    private void applyLabels() {
        for (int i = 0; i < labelViews.length; i++) {
            String label = labels[i];
            // A label shows only when labels are enabled and its text is not empty.
            boolean shown = labelsEnabled && label != null && !label.isEmpty();
            labelViews[i].setText(label);
            labelViews[i].setVisibility(shown ? View.VISIBLE : View.GONE);
        }
    }

    /** Moves the text of each wheel sideways by the given number of pixels. */
    public void setOffsets(int year, int month, int day, int hour, int minute, int second) {
        // setTranslationX moves the whole wheel view, not just its text, and leaves its layout
        // space where it was.
        yearWheel.setTranslationX(year);
        monthWheel.setTranslationX(month);
        dayWheel.setTranslationX(day);
    }

    public void setLoopEnabled(boolean loopEnabled) {
        // Month wrapping is what lets onWheelChanged carry a rollover into the year.
        yearWheel.setWrapSelectorWheel(loopEnabled);
        monthWheel.setWrapSelectorWheel(loopEnabled);
        dayWheel.setWrapSelectorWheel(loopEnabled);
    }

    public void setCenterTextColor(int centerTextColor) {
        this.centerTextColor = centerTextColor;
        applyTextColor();
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
        applyTextColor();
    }

    private void applyTextColor() {
        // NumberPicker has a single text colour, so the centre colour wins over the normal one
        // when it is set; with both at 0, nothing changes.
        int color = centerTextColor != 0 ? centerTextColor : textColor;
        if (color == 0) {
            return;
        }
        // Wheel text colour needs Android 10; labels are coloured on every version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            yearWheel.setTextColor(color);
            monthWheel.setTextColor(color);
            dayWheel.setTextColor(color);
        }
        for (TextView label : labelViews) {
            label.setTextColor(color);
        }
    }

    public void setItemSelectedListener(OnItemSelectedListener itemSelectedListener) {
        this.itemSelectedListener = itemSelectedListener;
    }

    /** Extra space between the wheel rows, as a multiple of the text size. */
    public void setLineSpacing(float lineSpacing) {
        // For example, spacing 1.6, text size 18 and density 2 give (0.6 × 18 × 2) / 2 = 10.8, so
        // each wheel gets 10 px of padding above and below.
        int padding = (int) ((lineSpacing - 1f) * textSize * context.getResources().getDisplayMetrics().density / 2f);
        yearWheel.setPadding(0, padding, 0, padding);
        monthWheel.setPadding(0, padding, 0, padding);
        dayWheel.setPadding(0, padding, 0, padding);
    }

    /** Shows the lines around the selected row, or hides them for colour 0 (transparent). */
    public void setDividerColor(int dividerColor) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // The divider is one dp rounded down to whole pixels, or 0 to hide it; below Android
            // 10, nothing changes.
            int height = dividerColor == 0 ? 0 : (int) context.getResources().getDisplayMetrics().density;
            yearWheel.setSelectionDividerHeight(height);
            monthWheel.setSelectionDividerHeight(height);
            dayWheel.setSelectionDividerHeight(height);
        }
    }

    /** The selected date as year-month-day, the month counted from 1. */
    public String getTime() {
        // Values are not zero-padded: 5 March 2024 reads 2024-3-5.
        return yearWheel.getValue() + "-" + monthWheel.getValue() + "-" + dayWheel.getValue();
    }
}
