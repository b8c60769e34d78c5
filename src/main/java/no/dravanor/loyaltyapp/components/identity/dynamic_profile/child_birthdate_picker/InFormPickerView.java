/*
 * Form field that holds up to maxElements chosen years as removable rows and exposes them as one
 * comma-separated string. The add button asks the hosting Context, when it implements
 * ValuePickerListener, for a picker over values. setValue parses a stored string into rows, and
 * getValue reads the row labels back. count tracks the rows so the add button hides once the cap
 * is reached.
 */
package no.dravanor.loyaltyapp.components.identity.dynamic_profile.child_birthdate_picker;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import no.dravanor.loyaltyapp.components.identity.LayoutIds;
import no.dravanor.loyaltyapp.components.identity.ViewIds;
import no.dravanor.loyaltyapp.components.identity.pickers.converters.Converter;

public class InFormPickerView extends RelativeLayout implements View.OnClickListener, InFormPickerItemView.OnItemRemovedListener {
    public String propertyName;
    /**
     * Default cap until setMaxElements is called.
     */
    public int maxElements = 3;
    TextView label;
    LinearLayout itemContainer;
    Context context;
    RelativeLayout addButton;
    int count = 0;
    public int[] values;

    /**
     * Converts between a list of years and text: [2010, 2013] formats as "2010,2013". parse reads
     * each piece through Double, so "2010.0" also yields 2010, and an empty string splits into no
     * pieces and yields an empty list.
     */
    Converter<List<Integer>> formatter = new Converter<List<Integer>>() {
        @Override
        public String format(List<Integer> value) {
            if (value == null)
                return null;

            return TextUtils.join(",", value);
        }

        @Override
        public List<Integer> parse(String value) {
            List<Integer> v = new ArrayList<>();
            String[] ins = TextUtils.split(value, ",");

            for (String in: ins) {
                v.add((int)(double)Double.valueOf(in));
            }

            return v;
        }
    };

    public InFormPickerView(Context c, AttributeSet attrs) {
        super(c, attrs);
        this.context = c;

        initViews(c);
    }

    private void initViews(Context c) {
        LayoutInflater inflater = (LayoutInflater) c.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(LayoutIds.view_form_picker, this, true);

        label = view.findViewById(ViewIds.picker_label);
        itemContainer = view.findViewById(ViewIds.picker_items);
        addButton = view.findViewById(ViewIds.picker_add);
        ImageView arrow = view.findViewById(ViewIds.picker_arrow);

        addButton.setOnClickListener(this);
    }

    /**
     * Only addItem and removeItem call this, so the button reflects maxElements as of the last add
     * or remove.
     */
    private void updateAddVisibility() {
        if (count >= maxElements) {
            addButton.setVisibility(GONE);
        } else {
            addButton.setVisibility(VISIBLE);
        }
    }

    public void addItem(String text) {
        // Inflated without a parent, then appended; its label is made unfocusable.
        InFormPickerItemView button = (InFormPickerItemView) ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(LayoutIds.item_form_picker_item, null, false);
        button.label.setFocusable(false);
        button.label.setText(text);
        button.setOnItemClickListener(this);
        itemContainer.addView(button);

        count++;

        updateAddVisibility();
    }

    public void removeItem(int index) {
        // Removes a row only when index is within the current child count.
        if (itemContainer.getChildCount() > index) {
            itemContainer.removeViewAt(index);
        }
        count--;

        updateAddVisibility();
    }

    public String getValue() {
        // Each row label must parse as an int; rows are read in display order.
        int childCount = itemContainer.getChildCount();
        List<Integer> ages = new ArrayList<>();
        for (int i = 0; i < childCount; i++) {
            ages.add(Integer.valueOf(((InFormPickerItemView) itemContainer.getChildAt(i)).label.getText().toString()));
        }
        return formatter.format(ages);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == ViewIds.picker_add) {
            // Does nothing unless the Context is a ValuePickerListener.
            if (context instanceof ValuePickerListener) {
                ((ValuePickerListener) context).onPickerRequested(propertyName, values);
            }
        }
    }

    public void setMaxElements(int value) {
        this.maxElements = value;
    }

    public void setPropertyName(String name) {
        this.propertyName = name;
        label.setText(name);
    }

    /**
     * Appends one row per parsed year without clearing the rows already there.
     */
    public void setValue(String value) {
        List<Integer> ages = formatter.parse(value);
        if (ages != null) {
            for (Integer age : ages) {
                addItem(String.valueOf(age));
            }
        }
    }

    public void setValues(int[] values) {
        this.values = values;
    }

    @Override
    public void onItemRemoved(InFormPickerItemView view) {
        // Uses the row's current index, which shifts as earlier rows are removed.
        removeItem(itemContainer.indexOfChild(view));
    }
}
