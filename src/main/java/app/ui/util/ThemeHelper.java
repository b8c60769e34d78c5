/*
 * Applies the app's theme to text and platform widgets. Instance methods need the constructor's
 * context; they take a font asset path from a string resource or a style attribute and turn it
 * into a typeface span over the text. Static methods recolor dialog title dividers, date and
 * number picker dividers, and indeterminate progress bars with ColorIds.dialogDividerColor. They
 * reach platform views by their android id names and the picker's divider through reflection.
 * Failures in divider styling are printed and swallowed rather than thrown.
 */
package app.ui.util;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.ProgressBar;

import java.lang.reflect.Field;

import app.ui.util.drawable.TintedSpinnerDrawable;

import uk.co.chrisjenx.calligraphy.CalligraphyUtils;
import uk.co.chrisjenx.calligraphy.TypefaceUtils;

public class ThemeHelper {

    private Context context;

    public ThemeHelper(Context context) {
        this.context = context;
    }

    public CharSequence formatDefaultFont(String text) {
        int fontResId = StringIds.defaultFontResource;
        String fontPath = context.getString(fontResId);
        return applyFont(text, fontPath);
    }

    public CharSequence formatFont(String text, int fontResId) {
        // Here fontResId is a style resource, not a string. The path comes from that style's font
        // attribute and is null when the style lacks it.
        String fontPath = getAttrString(fontResId);
        return applyFont(text, fontPath);
    }

    private CharSequence applyFont(String text, String fontPath) {
        // A null or empty path returns the text untouched, so a missing font setup falls back to
        // the default typeface.
        if (fontPath != null && !fontPath.isEmpty()) {
            Typeface typeface = TypefaceUtils.load(context.getAssets(), fontPath);
            return CalligraphyUtils.applyTypefaceSpan(text, typeface);
        } else {
            return text;
        }
    }

    /**
     * Apply styling to the standard day, month, and year pickers in a DatePickerDialog.
     */
    public static void styleDatePicker(DatePickerDialog dialog) {
        styleDividerColor(dialog);

        Resources resources = dialog.getContext().getResources();
        View decorView = dialog.getWindow().getDecorView();

        String[] pickerIds = new String[]{"day", "month", "year"};
        int length = pickerIds.length;
        for (int i = 0; i < length; i++) {
            String pickerId = pickerIds[i];
            // These ids belong to the platform package, so they are looked up through the system
            // resources. A picker that is not in the current layout is skipped.
            int resId = resources.getSystem().getIdentifier(pickerId, "id", "android");
            NumberPicker picker = (NumberPicker) decorView.findViewById(resId);
            if (picker != null) {
                ThemeHelper.styleNumberPicker(picker);
            }
        }
    }

    /**
     * Apply styling to the appropriate divider form the decor view
     * from a Dialog. This is useful to style dialogs with dividers
     * in them. DatePickerDialog is an example of such a dialog
     * (see {@link #styleDatePicker(DatePickerDialog)})
     */
    public static void styleDividerColor(Dialog dialog) {
        try {
            Resources resources = dialog.getContext().getResources();
            int color = resources.getColor(ColorIds.dialogDividerColor);

            int dividerId = resources.getIdentifier("titleDivider", "id", "android");
            View divider = dialog.getWindow().getDecorView().findViewById(dividerId);

            // If no titleDivider view is found, this line throws. The catch below only prints the
            // exception and leaves the dialog unchanged.
            divider.setBackgroundColor(color);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Apply styling to a NumberPicker to match the theme's colors etc.
     */
    public static void styleNumberPicker(NumberPicker picker) {
        Resources resources = picker.getContext().getResources();
        int color = resources.getColor(ColorIds.dialogDividerColor);
        setDividerDrawable(picker, new ColorDrawable(color));
    }

    /**
     * Tint indeterminate progress bar according to theme.
     *
     * @param progressBar The indeterminate progress bar to tint
     * @param context     The styling context
     */
    public static void tintProgressBar(ProgressBar progressBar, Context context) {
        Resources resources = context.getResources();

        // On API 21 and up the existing spinner is tinted in place; older releases get a
        // replacement drawable instead.
        boolean canUseTintList = Build.VERSION.SDK_INT >= 21;
        if (canUseTintList) {
            int colorId = ColorIds.dialogDividerColor;
            ColorStateList tintList = resources.getColorStateList(colorId);
            progressBar.setIndeterminateTintList(tintList);
        } else {
            progressBar.setIndeterminateDrawable(createSpinnerDrawable(context));
        }
    }

    private static Drawable createSpinnerDrawable(Context context) {
        Resources resources = context.getResources();

        boolean canUseTintList = Build.VERSION.SDK_INT >= 21;
        if (canUseTintList) {
            ProgressBar progressBar = new ProgressBar(context);
            int colorId = ColorIds.dialogDividerColor;
            ColorStateList tintList = resources.getColorStateList(colorId);
            progressBar.setIndeterminateTintList(tintList);
            return progressBar.getIndeterminateDrawable();
        }


        int color = resources.getColor(ColorIds.dialogDividerColor);
        float density = resources.getDisplayMetrics().density;
        // The spoke height is 4dp converted to pixels, for example 8 px at density 2.0.
        float spokeHeight = density * 4f;
        TintedSpinnerDrawable spinnerDrawable = new TintedSpinnerDrawable(color, spokeHeight);
        return spinnerDrawable;
    }

    private static void setDividerDrawable(NumberPicker picker, Drawable drawable) {
        // The divider is replaced by writing NumberPicker's private mSelectionDivider field
        // through reflection. If the field is absent nothing changes, and failures from set are
        // only printed.
        final Field[] declaredFields = NumberPicker.class.getDeclaredFields();
        for (Field field : declaredFields) {
            if (field.getName().equals("mSelectionDivider")) {
                field.setAccessible(true);
                try {
                    field.set(picker, drawable);
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                // The loop stops at the first match, since field names are unique within a class.
                break;
            }
        }
    }

    private String getAttrString(int resId) {
        int[] attrsArray = new int[]{AttrIds.textAppearanceAttr};
        // With a one-element attribute array, the value sits at index 0. It must be read before
        // recycle returns the array for reuse.
        TypedArray ta = context.obtainStyledAttributes(resId, attrsArray);
        String result = ta.getString(0);
        ta.recycle();
        return result;
    }
}
