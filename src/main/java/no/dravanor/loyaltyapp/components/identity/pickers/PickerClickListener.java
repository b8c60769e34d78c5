/*
 * Makes a clickable field that opens a selection. bind() registers this object as the view's click
 * listener, and each click posts a SelectionEvent holding the label, value and option list given
 * at construction. The label also serves as the field key.
 */
package no.dravanor.loyaltyapp.components.identity.pickers;

import android.view.View;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

import no.dravanor.loyaltyapp.components.identity.profile.selection.SelectionEntry;

public class PickerClickListener implements ClickableField {

    /**
     * Held by reference and passed unchanged into every posted event.
     */
    List<SelectionEntry> options;
    String label;
    String value;

    @Override
    public String getFieldKey() {
        return label;
    }

    public PickerClickListener(String label,
                               String value,
                               List<SelectionEntry> options) {
        this.label = label;
        this.value = value;
        this.options = options;
    }

    @Override
    public void onClick(View v) {
        // Posts the same option list instance each time; value is set only in the constructor, so
        // later selections do not change what is posted.
        EventBus.getDefault().post(new SelectionEvent(getFieldKey(), value, options));
    }

    @Override
    public void bind(View fieldView) {
        fieldView.setOnClickListener(this);
    }
}
