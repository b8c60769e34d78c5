/*
 * Builds a horizontal row in code: a text label that opens the filters, followed by a remove
 * button. The remove button's visibility follows the view's selected state, so callers show active
 * filters by calling setSelected. Click handlers come in as Kotlin functions and are wrapped as
 * view click listeners.
 */
package no.dravanor.loyaltyapp.components.offers.tools.customViews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenronix.loyaltyapp.app.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The offers screen's filter button: opens the filters; while filters are active (selected) it also
 * offers a cross that removes them.
 */
public final class FilterButton extends LinearLayout {

    private final TextView label;
    private final ImageButton removeButton;

    /**
     * Delegates with no attributes, for creation from code.
     */
    public FilterButton(Context context) {
        this(context, null);
    }

    public FilterButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        label = new TextView(context);
        label.setId(R.id.offers_filter_button_label);
        label.setText(R.string.offers_filters);
        addView(label);
        removeButton = new ImageButton(context);
        removeButton.setId(R.id.offers_filter_button_remove);
        removeButton.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        // Hidden at start, matching the unselected state.
        removeButton.setVisibility(GONE);
        addView(removeButton);
    }

    public void setOnFilterClick(Function0<Unit> onClick) {
        // Only the label reacts; clicks on the rest of the row do nothing.
        label.setOnClickListener(v -> onClick.invoke());
    }

    public void setOnRemoveFiltersClick(Function0<Unit> onClick) {
        removeButton.setOnClickListener(v -> onClick.invoke());
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        // Keeps the remove button visible exactly while the view is selected.
        removeButton.setVisibility(selected ? VISIBLE : GONE);
    }
}
