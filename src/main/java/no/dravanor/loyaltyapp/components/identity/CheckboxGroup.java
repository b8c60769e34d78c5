/*
 * Vertical LinearLayout whose CheckBox children are addressed by child position or by label text.
 * The label text serves as the key: getCheckedKeys collects the labels of checked boxes, and
 * setCheckedByKeys checks the boxes whose label equals a key. Children that are not CheckBoxes are
 * ignored by every helper. Children inflated from XML get CheckboxLayoutParams, which let width or
 * height default to WRAP_CONTENT.
 */
package no.dravanor.loyaltyapp.components.identity;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical LinearLayout containing checkboxes.
 * @see LinearLayout for complete documentation.
 */
public class CheckboxGroup extends LinearLayout {
    public CheckboxGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Set after super so that any orientation given in the XML attributes is overridden.
        setOrientation(LinearLayout.VERTICAL);
    }

    private interface CheckBoxVisitor {
        void visit(CheckBox v);
    }

    /**
     * Visits direct children in index order, skipping nulls and non-CheckBox views; nested layouts
     * are not searched.
     */
    private void forEachCheckBox(CheckBoxVisitor visitor) {
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View view = getChildAt(i);
            if (view != null && view instanceof CheckBox) {
                visitor.visit((CheckBox) view);
            }
        }
    }

    /**
     * An out-of-range index or a non-CheckBox child at that index is silently ignored, since
     * getChildAt returns null past the end.
     */
    private void setCheckedAt(int index, boolean checked) {
        View view = getChildAt(index);
        if (view != null && view instanceof CheckBox) {
            ((CheckBox) view).setChecked(checked);
        }
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
    }

    /**
     * Lets children declared in XML omit layout_width or layout_height instead of failing
     * inflation.
     */
    public static class CheckboxLayoutParams extends LinearLayout.LayoutParams {
        public CheckboxLayoutParams(int width, int height) {
            super(width, height);
        }

        public CheckboxLayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        // set layout_width and layout_height
        @Override protected void setBaseAttributes(TypedArray a, int widthAttr, int heightAttr) {
            if (a.hasValue(widthAttr)) {
                width = a.getLayoutDimension(widthAttr, "layout_width");
            } else
                width = WRAP_CONTENT;

            if (a.hasValue(heightAttr)) {
                height = a.getLayoutDimension(heightAttr, "layout_height");
            } else
                height = WRAP_CONTENT;
        }
    }

    @Override
    public CheckboxLayoutParams generateLayoutParams(AttributeSet attrs) {
        return new CheckboxLayoutParams(getContext(), attrs);
    }

    /**
     * Only CheckboxLayoutParams pass this check; ViewGroup converts any other params when a child
     * is added.
     */
    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof CheckboxLayoutParams;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        // Used for children added in code without params, so both dimensions are WRAP_CONTENT.
        return new CheckboxLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    /**
     * Set selected item.
     * @param index is index of item to set.
     */
    public void setChecked(int index) {
        // Only ever checks, never unchecks. The index counts every child, so with a TextView at 0
        // and a CheckBox at 1, setChecked(1) checks that box.
        setCheckedAt(index, true);
    }

    /**
     * Get selected CheckBox keys.
     * @return list of selected CheckBox keys.
     */
    public List<String> getCheckedKeys() {
        // Labels come out in child order, and two checked boxes with the same label add that label
        // twice.
        final List<String> keys = new ArrayList<>();

        forEachCheckBox(new CheckBoxVisitor() {
            @Override
            public void visit(CheckBox v) {
                if (v.isChecked()) {
                    keys.add(v.getText().toString());
                }
            }
        });

        return keys;
    }

    /**
     * Set selected CheckBoxes.
     * @param keys is list of CheckBox keys to set.
     */
    public void setCheckedByKeys(List<String> keys) {
        // Scans all children once per key. Boxes not named by any key keep their current state
        // rather than being unchecked, and every box whose label matches a key is checked.
        for (final String key : keys) {
            forEachCheckBox(new CheckBoxVisitor() {
                @Override
                public void visit(CheckBox v) {
                    // The match is exact and case-sensitive on the full label; a null key matches
                    // nothing.
                    if (v.getText().toString().equals(key)) {
                        v.setChecked(true);
                    }
                }
            });
        }
    }

    @Override
    public CharSequence getAccessibilityClassName() {
        // Reports this class's name to accessibility services instead of LinearLayout's.
        return CheckboxGroup.class.getName();
    }

    @Override
    public void setEnabled(final boolean enabled) {
        super.setEnabled(enabled);
        // Passes the flag to each CheckBox child, because enabling or disabling a ViewGroup does
        // not change its children.
        forEachCheckBox(new CheckBoxVisitor() {
            @Override
            public void visit(CheckBox v) {
                v.setEnabled(enabled);
            }
        });
    }
}
