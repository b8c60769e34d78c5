/*
 * Binds a list of selection entries to rows that each hold a checkbox. The checked state lives in
 * a parallel list of booleans indexed by position rather than in the views, so recycled rows still
 * show the right state. getView draws each row from that list, and a checkbox click flips the
 * entry. getCheckedItems and setCheckedItems read and overwrite the list by comparing entries.
 */
package no.dravanor.loyaltyapp.components.identity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import no.dravanor.loyaltyapp.components.identity.profile.selection.SelectionEntry;

public class CheckableItemAdapter extends ArrayAdapter<SelectionEntry> {

	/**
	 * Holds one flag per item, in item order, all false at construction.
	 */
	private List<Boolean> checked;
    private int layoutResId;


    public CheckableItemAdapter(Context context, int layoutResId, List<SelectionEntry> items) {
        super(context, layoutResId, items);
        this.checked = new ArrayList<>();
        this.layoutResId = layoutResId;

        for (int i = 0; i < items.size(); i++) {
            checked.add(false);
        }
    }

    public AdapterView.OnItemClickListener createItemClickListener() {
        return new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Forwards the click to the clicked row view's own click handling.
                view.performClick();
            }
        };
    }

    public List<SelectionEntry> getCheckedItems() {
        List<SelectionEntry> result = new ArrayList<>();
        // Walks the flag list so that index i lines up with getItem(i).
        for (int i = 0; i < checked.size(); i++) {
            if (checked.get(i)) {
                result.add(getItem(i));
            }
        }

        return result;
    }

    public void setCheckedItems(List<SelectionEntry> selectedItems) {
        // Works on a copy of the input; contains relies on SelectionEntry equality. Example:
        // entries [A,B,C] with selection [C] gives flags [false,false,true].
        selectedItems = new ArrayList<>(selectedItems);

        for (int i = 0; i < checked.size(); i++) {
            boolean status = selectedItems.contains(getItem(i));
            checked.set(i, status);
        }

        // Redraws the rows so the visible checkboxes pick up the new flags.
        notifyDataSetChanged();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        LinearLayout row;
        // Reuses a recycled row when there is one; the layout root must be a LinearLayout or the
        // cast fails.
        if (null == convertView) {
            row = (LinearLayout) LayoutInflater.from(getContext()).inflate(layoutResId, parent, false);
        } else {
            row = (LinearLayout) convertView;
        }

        CheckBox checkBox = row.findViewById(ViewIds.checkBox);
        // Uses the entry's value as the text when its label is null.
        checkBox.setText(getItem(position).getLabel() != null ? getItem(position).getLabel() : getItem(position).getValue());
        checkBox.setChecked(checked.get(position));
        checkBox.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                // Flips only the stored flag, because the checkbox updates its own look. The
                // listener is set again on every bind so a recycled row toggles its current
                // position.
                checked.set(position, !checked.get(position));
            }
        });

        return row;
    }
}
