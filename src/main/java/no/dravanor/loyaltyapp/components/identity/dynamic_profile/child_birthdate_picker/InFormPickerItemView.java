/*
 * One selected-year row inside InFormPickerView: a label plus a remove button that reports the row
 * itself to the registered listener.
 */
package no.dravanor.loyaltyapp.components.identity.dynamic_profile.child_birthdate_picker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import no.dravanor.loyaltyapp.components.identity.LayoutIds;
import no.dravanor.loyaltyapp.components.identity.ViewIds;

public class InFormPickerItemView extends RelativeLayout {
    TextView label;
    ImageView removeButton;
    OnItemRemovedListener listener;

    public InFormPickerItemView(Context c, AttributeSet attrs) {
        super(c, attrs);

        LayoutInflater inflater = (LayoutInflater) c.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflates the row content into this layout itself, so the label and the button become its
        // children.
        View view = inflater.inflate(LayoutIds.view_form_picker_item_content, this, true);

        label = view.findViewById(ViewIds.picker_item_label);
        removeButton = view.findViewById(ViewIds.picker_item_remove);

        removeButton.setOnClickListener(this::onRemoveClicked);
    }

    private void onRemoveClicked(View view) {
        // Passes the row rather than an index, so the owner can look up its current position.
        if (listener != null) {
            listener.onItemRemoved(this);
        }
    }

    /**
     * Despite its name, this sets the listener for remove clicks only.
     */
    public void setOnItemClickListener(InFormPickerItemView.OnItemRemovedListener listener) {
        this.listener = listener;
    }

    public interface OnItemRemovedListener extends View.OnClickListener {
        void onItemRemoved(InFormPickerItemView view);
    }
}
