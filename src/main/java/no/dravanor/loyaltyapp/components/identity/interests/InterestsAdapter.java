/*
 * List adapter for interests with a checkbox per row. Checked flags are kept in a list parallel to
 * the items, index for index. Rows read their flag when bound and toggle it on click, and
 * getSelectedItems and markSelected read and write the same flags.
 */
package no.dravanor.loyaltyapp.components.identity.interests;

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

import no.dravanor.loyaltyapp.components.identity.ViewIds;

public class InterestsAdapter extends ArrayAdapter<Interest> {

	/**
	 * One flag per item, all false at construction; its size is fixed at the initial item count.
	 */
	private List<Boolean> checkedItems = new ArrayList<>();
	private int itemLayout;

	public InterestsAdapter(Context context, int layoutResourceId, List<Interest> items) {
		super(context, layoutResourceId, items);
		itemLayout = layoutResourceId;

		for (int i = 0; i < items.size(); i++) {
			checkedItems.add(false);
		}
	}

	public AdapterView.OnItemClickListener itemClickListener() {
		return new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Forwards a row tap to the row view's own click handling.
				view.performClick();
			}
		};
	}

	/**
	 * Returns the interests checked in the view.
	 */
	public List<Interest> getSelectedItems() {
		// Example: items [A, B, C] with flags [false, true, true] give [B, C].
		ArrayList<Interest> ret = new ArrayList<>();
		for (int i = 0; i < checkedItems.size(); i++) {
			if (checkedItems.get(i))
				ret.add(getItem(i));
		}

		return ret;
	}

	public void markSelected(List<Interest> interestIds) {
		// Matching is by API name, so distinct objects with equal names count as selected. Listed
		// interests absent from the adapter are ignored, and every row not named is unticked.
		ArrayList<String> checkedIds = new ArrayList<>(Interest.toApiNameList(interestIds));
		for (int i = 0; i < checkedItems.size(); i++) {
			boolean checked = checkedIds.contains(getItem(i).getApiName());
			checkedItems.set(i, checked);
		}

		// Redraws the rows so the checkboxes pick up the new flags.
		notifyDataSetChanged();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row is reused; a new one is inflated only when none is passed in.
		LinearLayout layout = convertView == null ? (LinearLayout) LayoutInflater.from(getContext()).inflate(itemLayout, parent, false) : (LinearLayout) convertView;

		CheckBox box = (CheckBox) layout.findViewById(ViewIds.interestCheckbox);
		box.setText(getItem(position).getDisplayName());
		box.setChecked(checkedItems.get(position));
		// A fresh listener is set on every bind, so a recycled row toggles the flag of its current
		// position, not its old one.
		box.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				checkedItems.set(position, !checkedItems.get(position));
			}
		});

		return layout;
	}
}
