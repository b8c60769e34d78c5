/*
 * Builds a wheel-based date picker on top of the library's BasePickerView. A Builder collects
 * texts, colors, sizes, ranges and listeners, and build() passes itself to the constructor, which
 * copies every setting and then lays out the view at once. initView inflates either the built-in
 * layout (title, submit and cancel buttons) or a caller-supplied layout. It then creates a
 * WheelHelper over the wheel container and pushes year bounds, date range, default date, labels,
 * offsets and styling into it. A submit click reads the wheels' text date, turns it into a Date
 * and hands it to the SubmitListener; a cancel click calls the CancelListener; both then dismiss
 * the picker.
 */
package no.dravanor.loyaltyapp.components.identity.pickers.datepicker;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chivorn.datetimeoptionspicker.listener.CustomListener;
import com.chivorn.datetimeoptionspicker.listener.OnItemSelectedListener;
import com.chivorn.datetimeoptionspicker.view.BasePickerView;


import java.util.Calendar;
import java.util.Date;

import no.dravanor.loyaltyapp.components.identity.LayoutIds;
import no.dravanor.loyaltyapp.components.identity.StringIds;
import no.dravanor.loyaltyapp.components.identity.ViewIds;
import no.dravanor.loyaltyapp.components.identity.pickers.datepicker.wheel.WheelHelper;

/**
 * A view with wheel pickers used for selecting a date.
 */
public class DatePickerView extends BasePickerView implements View.OnClickListener {

    /**
     * The Date handed over carries the picked year, month and day with hour of day fixed at 12,
     * while minutes, seconds and milliseconds keep the values of the moment submit ran.
     */
    public interface SubmitListener {
        /** Called when the user clicks the submit button, with the picked date as a parameter **/
        void onSubmit(Date date, View v);
    }

    /**
     * Called from onClick for any clicked view whose tag is not "submit", just before the picker
     * is dismissed.
     */
    public interface CancelListener {
        void onCanceled();
    }

    private CancelListener cancelListener;
    private SubmitListener submitListener;
    /**
     * Overwritten in the constructor by the Builder's value, which also defaults to 1.6.
     */
    private float lineSpacing = 1.6F;
    private Button cancelButton;
    private Button submitButton;
    private TextView titleView;
    /**
     * Package-visible; created in initView and read again by submit, so it is null until the
     * constructor's initView call has run.
     */
    WheelHelper wheelHelper;

    private int wheelGravity = Gravity.CENTER;
    /**
     * Only used when customView is set; the built-in branch inflates LayoutIds.date_picker
     * regardless of this value.
     */
    private int layoutId;
    /**
     * When non-null, replaces the built-in title and button bar, and its customLayout receives the
     * view inflated from layoutId. That layout still has to contain the datePickerWheels
     * LinearLayout, because initView looks it up and casts it in both branches.
     */
    private CustomListener customView;

    private String titleText;
    private String submitText;
    private String cancelText;

    // color config

    private int titleTextColor;
    /**
     * In these color fields 0 means unset, and initView then falls back to the base class's
     * default color for that part.
     */
    private int submitTextColor;
    private int cancelTextColor;
    private int contentBackgroundColor;
    private int buttonBarBackgroundColor;

    //Text size Config

    private int titleTextSize;
    /**
     * These sizes go to setTextSize without a unit, so TextView treats them as scaled pixels; the
     * Builder defaults are 17 for buttons and 18 for title and wheel items.
     */
    private int buttonTextSize;
    private int itemTextSize;

    //Wheel-style config

    private int textColor;
    /**
     * Passed straight to WheelHelper, with no zero check here, unlike the button and background
     * colors.
     */
    private int dividerColor;
    private int centerTextColor;

    //Visibility config
    private boolean cancelable;
    /**
     * The Builder default shows the first three of six wheels and hides the last three.
     */
    private boolean[] itemVisibility;
    /**
     * initView uses this flag to decide whether a tap outside the picker cancels it, through both
     * setDialogOutSideCancelable and setOutSideCancelable; the Builder default is true.
     */
    private boolean cyclicEnabled;
    private boolean labelsEnabled;
    private boolean loopEnabled;
    private boolean linkageEnabled;
    private boolean centerLabel;

    //Fields for selectedDates
    private String selectedDate;

    /**
     * Either range bound may be null. applyDateRange may replace defaultDate with one of them, so
     * after initView defaultDate can be the very same Calendar object as minDate or maxDate.
     */
    private Calendar minDate;
    private Calendar maxDate;
    private Calendar defaultDate;

    /**
     * 0 means unset; the two years reach WheelHelper only when both are non-zero and startYear is
     * not after endYear.
     */
    private int startYear;
    private int endYear;

    private String yearLabel;
    private String monthLabel;
    private String dayLabel;
    private String hourLabel;
    private String minuteLabel;
    private String secondLabel;

    private int yearOffset;
    private int monthOffset;
    private int dayOffset;
    private int hourOffset;
    private int minuteOffset;
    private int secondOffset;

    /**
     * Handed to the base class's initViews before anything is inflated.
     */
    private int windowAnimStyle;

    //Listeners
    private OnItemSelectedListener itemSelectedListener;

    /**
     * Copies every Builder setting into fields before calling initView, because initView reads
     * only these fields. The Builder's container becomes the base class's decorView and stays null
     * unless setContainer was called.
     */
    public DatePickerView(Builder builder) {
        super(builder.context);
        this.submitListener = builder.submitListener;
        this.cancelListener = builder.cancelListener;
        this.wheelGravity = builder.wheelGravity;
        this.itemVisibility = builder.itemVisibility;
        this.submitText = builder.submitText;
        this.cancelText = builder.cancelText;
        this.titleText = builder.titleText;
        this.submitTextColor = builder.submitTextColor;
        this.cancelTextColor = builder.cancelTextColor;
        this.titleTextColor = builder.titleTextColor;
        this.contentBackgroundColor = builder.contentBackgroundColor;
        this.buttonBarBackgroundColor = builder.buttonBarBackgroundColor;
        this.buttonTextSize = builder.buttonTextSize;
        this.titleTextSize = builder.titleTextSize;
        this.itemTextSize = builder.itemTextSize;
        this.startYear = builder.startYear;
        this.endYear = builder.endYear;
        this.minDate = builder.minDate;
        this.maxDate = builder.maxDate;
        this.defaultDate = builder.defaultDate;
        this.selectedDate = builder.selectedDate;
        this.loopEnabled = builder.loopEnabled;
        this.labelsEnabled = builder.labelsEnabled;
        this.linkageEnabled = builder.linkageEnabled;
        this.centerLabel = builder.centerLabel;
        this.cyclicEnabled = builder.cyclicEnabled;
        this.yearLabel = builder.yearLabel;
        this.monthLabel = builder.monthLabel;
        this.dayLabel = builder.dayLabel;
        this.hourLabel = builder.hourLabel;
        this.minuteLabel = builder.minuteLabel;
        this.secondLabel = builder.secondLabel;
        this.yearOffset = builder.yearOffset;
        this.monthOffset = builder.monthOffset;
        this.dayOffset = builder.dayOffset;
        this.hourOffset = builder.hourOffset;
        this.minuteOffset = builder.minuteOffset;
        this.secondOffset = builder.secondOffset;
        this.textColor = builder.textColor;
        this.dividerColor = builder.dividerColor;
        this.centerTextColor = builder.centerTextColor;
        this.customView = builder.customView;
        this.layoutId = builder.layoutId;
        this.lineSpacing = builder.lineSpacing;
        this.cancelable = builder.cancelable;
        this.itemSelectedListener = builder.itemSelectedListener;
        this.windowAnimStyle = builder.windowAnimStyle;
        this.decorView = builder.container;


        initView(builder.context);



    }

    /**
     * Runs only for a valid pair, e.g. startYear 1900 and endYear 2010 hand exactly those two
     * years to WheelHelper.
     */
    private void applyTimeRange() {
        wheelHelper.setStartYear(startYear);
        wheelHelper.setEndYear(endYear);
    }

    /**
     * Picks the year, month and day the wheels start on: the current date when defaultDate is
     * null, otherwise defaultDate's fields, which applyDateRange may already have moved into the
     * range. Hour, minute and second are always 12:00:00. Month is Calendar's zero-based value, so
     * a default of 15 March gives setPicker(year, 2, 15, 12, 0, 0).
     */
    private void setDefaultDate() {
        Calendar calendar = Calendar.getInstance();
        int year, month, day;
        if (defaultDate == null) {
            calendar.setTimeInMillis(System.currentTimeMillis());
            year = calendar.get(Calendar.YEAR);
            month = calendar.get(Calendar.MONTH);
        } else {
            year = defaultDate.get(Calendar.YEAR);
            month = defaultDate.get(Calendar.MONTH);
        }
        // When there is no default, the calendar already set to now also supplies the day.
        calendar = defaultDate != null ? defaultDate : calendar;
        day = calendar.get(Calendar.DAY_OF_MONTH);
        wheelHelper.setPicker(year, month, day, 12, 0, 0);
    }

    /**
     * The base class's initViews, init and initEvents run before anything is inflated into
     * contentContainer. The wheel container must exist before WheelHelper is created.
     * applyDateRange must come before setDefaultDate, because it can change defaultDate.
     */
    private void initView(Context context) {
        setDialogOutSideCancelable(cyclicEnabled);
        initViews(windowAnimStyle);
        init();
        initEvents();
        if (customView == null) {
            LayoutInflater.from(context).inflate(LayoutIds.date_picker, contentContainer);
            titleView = (TextView) findViewById(ViewIds.datePickerTitle);
            submitButton = (Button) findViewById(ViewIds.datePickerSubmit);
            cancelButton = (Button) findViewById(ViewIds.datePickerCancel);
            // onClick compares these tags; a clicked view tagged with anything other than "submit"
            // is handled as cancel.
            submitButton.setTag("submit");
            cancelButton.setTag("cancel");
            submitButton.setOnClickListener(this);
            cancelButton.setOnClickListener(this);
            // Null or empty texts fall back to the string resources for the buttons, and to a
            // blank title.
            submitButton.setText(TextUtils.isEmpty(submitText) ? context.getResources().getString(StringIds.submit) : submitText);
            cancelButton.setText(TextUtils.isEmpty(cancelText) ? context.getResources().getString(StringIds.cancel) : cancelText);
            titleView.setText(TextUtils.isEmpty(titleText) ? "" : titleText);
            // A zero color selects the base class default for that element.
            submitButton.setTextColor(submitTextColor == 0 ? pickerview_timebtn_nor : submitTextColor);
            cancelButton.setTextColor(cancelTextColor == 0 ? pickerview_timebtn_nor : cancelTextColor);
            titleView.setTextColor(titleTextColor == 0 ? pickerview_topbar_title : titleTextColor);
            submitButton.setTextSize(buttonTextSize);
            cancelButton.setTextSize(buttonTextSize);
            titleView.setTextSize(titleTextSize);
            RelativeLayout rv_topbar = (RelativeLayout) findViewById(ViewIds.datePickerTopBar);
            rv_topbar.setBackgroundColor(buttonBarBackgroundColor == 0 ? pickerview_bg_topbar : buttonBarBackgroundColor);
        } else {
            // The custom layout gets no tags, click listeners, texts or colors from this class;
            // customLayout is the only place to wire them.
            customView.customLayout(LayoutInflater.from(context).inflate(layoutId, contentContainer));
        }

        // Looked up after both branches, so any layout used must contain this id as a
        // LinearLayout.
        LinearLayout wheelView = (LinearLayout) findViewById(ViewIds.datePickerWheels);
        wheelView.setBackgroundColor(contentBackgroundColor == 0 ? bgColor_default : contentBackgroundColor);


        // WheelHelper takes the visibility flags, gravity, text size and selected-date string at
        // construction; every call below configures this one instance.
        wheelHelper = new WheelHelper(context, wheelView, itemVisibility, centerLabel, wheelGravity, itemTextSize, selectedDate);
        wheelHelper.setLinkageEnabled(linkageEnabled);
        // A partial or reversed year pair is ignored without error, e.g. startYear 2000 with
        // endYear 0 leaves the year bounds as WheelHelper has them.
        if (startYear != 0 && endYear != 0 && startYear <= endYear) {
            applyTimeRange();
        }

        // A range is applied when only one bound is set, or when both are set and min is not after
        // max. A min after max skips the range entirely, so defaultDate is not adjusted either.
        if ((minDate != null && maxDate != null && minDate.getTimeInMillis() <= maxDate.getTimeInMillis()) ||
                (minDate != null && maxDate == null) || (minDate == null && maxDate != null)) {
            applyDateRange();
        }

        // Must follow applyDateRange, which may have replaced defaultDate.
        setDefaultDate();
        wheelHelper.setLabels(yearLabel, monthLabel, dayLabel, hourLabel, minuteLabel, secondLabel);
        wheelHelper.setOffsets(yearOffset, monthOffset, dayOffset, hourOffset, minuteOffset, secondOffset);
        setOutSideCancelable(cyclicEnabled);
        wheelHelper.setLoopEnabled(loopEnabled);
        wheelHelper.setCenterTextColor(centerTextColor);

        wheelHelper.setItemSelectedListener(itemSelectedListener);
        wheelHelper.setLineSpacing(lineSpacing);
        wheelHelper.setDividerColor(dividerColor);
        wheelHelper.setTextColor(textColor);
        wheelHelper.setLabelsEnabled(labelsEnabled);
    }


    // Keeps the default date inside the allowed range
    private void applyDateRange() {
        // Both bounds go to WheelHelper as given; either may be null.
        wheelHelper.setDateRange(minDate, maxDate);
        // With both bounds, a missing default or one outside [min, max] becomes minDate. For
        // example, min 1 Jan 1950, max 31 Dec 2005 and default 1 Jan 2010 start the wheels at 1
        // Jan 1950, not at the nearer max.
        if (minDate != null && maxDate != null) {
            if (defaultDate == null || defaultDate.getTimeInMillis() < minDate.getTimeInMillis() || defaultDate.getTimeInMillis() > maxDate.getTimeInMillis()) {
                defaultDate = minDate;
            }
        } else if (minDate != null) {
            // With only a lower bound, only a missing or too-early default is replaced.
            if (defaultDate == null || defaultDate.getTimeInMillis() < minDate.getTimeInMillis()) {
                defaultDate = minDate;
            }
        } else if (maxDate != null) {
            // With only an upper bound, the default is replaced by maxDate even when a valid
            // earlier default was given.
            defaultDate = maxDate;
        }
    }


    /**
     * Dialog mode follows the Builder's cancelable flag, which defaults to false.
     */
    @Override
    public boolean isDialog() {
        return cancelable;
    }

    /**
     * Submit runs before dismiss, so the wheel values are read while the picker is still showing;
     * either button closes the picker.
     */
    @Override
    public void onClick(View v) {
        if (((String)v.getTag()).equals("submit")) {
            submit(v);
        } else {
            cancelListener.onCanceled();
        }
        dismiss();
    }

    /**
     * Does nothing without a SubmitListener. Otherwise it splits WheelHelper.getTime() on "-" and
     * uses the first three parts as year, one-based month (hence the minus 1) and day, ignoring
     * any further parts. For "2001-7-9" the Calendar gets year 2001, MONTH 6 and day 9.
     */
    public void submit(View v){
        if (submitListener != null) {
            // The wheels report the date as year-month-day
            String time = wheelHelper.getTime();
            String[] dateFragments = time.split("-");
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.YEAR, Integer.parseInt(dateFragments[0]));
            calendar.set(Calendar.MONTH, Integer.parseInt(dateFragments[1]) - 1);
            calendar.set(Calendar.DAY_OF_MONTH, Integer.parseInt(dateFragments[2]));
            // Noon matches the 12:00 starting time that setDefaultDate gives the wheels.
            calendar.set(Calendar.HOUR_OF_DAY, 12);
            submitListener.onSubmit(calendar.getTime(), v);
        }
    }



    /**
     * Collects settings with defaults matching the view's own field defaults; each setter returns
     * this for chaining. build() constructs the view, which inflates and configures itself
     * immediately, so the context must be able to inflate layouts and read resources.
     */
    public static class Builder {
        // Required parameters
        private Context context;

        private SubmitListener submitListener;
        private CancelListener cancelListener;
        /**
         * Public and also settable through setContainer; it becomes the picker's decorView.
         */
        public ViewGroup container;

        private int layoutId = LayoutIds.date_picker;
        private boolean[] itemVisibility = new boolean[]{true, true, true, false, false, false};
        private int wheelGravity = Gravity.CENTER;


        private String titleText;
        private String submitText;
        private String cancelText;

        private int titleTextColor;
        private int submitTextColor;
        private int cancelTextColor;
        private int contentBackgroundColor;
        private int buttonBarBackgroundColor;

        private int buttonTextSize = 17;
        private int titleTextSize = 18;
        private int itemTextSize = 18;

        private boolean loopEnabled = false;
        private boolean cyclicEnabled = true;
        private boolean labelsEnabled = true;
        private boolean linkageEnabled = false;
        private boolean centerLabel = false;

        private String selectedDate;


        private Calendar minDate;
        private Calendar maxDate;

        private Calendar defaultDate;
        private int startYear;
        private int endYear;

        private String yearLabel;
        private String monthLabel;
        private String dayLabel;
        private String hourLabel;
        private String minuteLabel;
        private String secondLabel;

        private int yearOffset;
        private int monthOffset;
        private int dayOffset;
        private int hourOffset;
        private int minuteOffset;
        private int secondOffset;

        private int textColor;
        private int dividerColor;
        private int centerTextColor;
        private CustomListener customView;
        private boolean cancelable;

        private OnItemSelectedListener itemSelectedListener;

        private float lineSpacing = 1.6f;

        private int windowAnimStyle;



        /**
         * The context serves as the view's base class context and for inflating layouts and
         * reading string resources.
         */
        public Builder(Context context, SubmitListener submitListener, CancelListener cancelListener) {
            this.context = context;
            this.submitListener = submitListener;
            this.cancelListener = cancelListener;
        }

        public Builder setWindowAnimStyle(int windowAnimStyle) {
            this.windowAnimStyle = windowAnimStyle;
            return this;
        }


        public Builder setCancelTextColor(int cancelTextColor) {
            this.cancelTextColor = cancelTextColor;
            return this;
        }


        public Builder setCancelText(String cancelText) {
            this.cancelText = cancelText;
            return this;
        }


        public Builder setItemTextSize(int textSize) {
            this.itemTextSize = textSize;
            return this;
        }

        public DatePickerView build() {
            return new DatePickerView(this);
        }



        /**
         * The Calendar is kept by reference and only read. applyDateRange may swap it for a range
         * bound when it falls outside the range.
         */
        public Builder setDefaultDate(Calendar defaultDate) {
            this.defaultDate = defaultDate;
            return this;
        }

        public Builder setContainer(ViewGroup container) {
            this.container = container;
            return this;
        }


        public Builder setCenterTextColor(int centerTextColor) {
            this.centerTextColor = centerTextColor;
            return this;
        }

        public Builder setLabels(String yearLabel, String monthLabel, String dayLabel, String hourLabel, String minuteLabel, String secondLabel) {
            this.yearLabel = yearLabel;
            this.monthLabel = monthLabel;
            this.dayLabel = dayLabel;
            this.hourLabel = hourLabel;
            this.minuteLabel = minuteLabel;
            this.secondLabel = secondLabel;
            return this;
        }


        /**
         * Passed unchanged to WheelHelper's constructor; its format is not checked here.
         */
        public Builder setSelectedDate(String date) {
            this.selectedDate = date;
            return this;
        }

        /**
         * Either bound may be null for an open end; a min after max makes initView skip the range
         * and leave the default date alone.
         */
        public Builder setDateRange(Calendar minDate, Calendar maxDate) {
            this.minDate = minDate;
            this.maxDate = maxDate;
            return this;
        }

        public Builder setSubmitTextColor(int textColorCenter) {
            this.submitTextColor = textColorCenter;
            return this;
        }


        public Builder setTextColor(int textColor) {
            this.textColor = textColor;
            return this;
        }

        public Builder setTitleColor(int titleTextColor) {
            this.titleTextColor = titleTextColor;
            return this;
        }

        /**
         * Sets submit and cancel text color together; a later setSubmitTextColor or
         * setCancelTextColor overrides only its own button.
         */
        public Builder setButtonColor(int buttonColor) {
            this.submitTextColor = buttonColor;
            this.cancelTextColor = buttonColor;
            return this;
        }

        public Builder setDividerColor(int dividerColor) {
            this.dividerColor = dividerColor;
            return this;
        }

        public Builder setSubmitText(String textContentConfirm) {
            this.submitText = textContentConfirm;
            return this;
        }



    }


}
