/*
 * Shows one selectable row per filter value in a RecyclerView and keeps two outside views, a group
 * name label and an expand indicator, tinted by whether any value in the group is selected.
 * Binding a row sets its label, check mark and colour from the entity and recolours the group
 * label. Tapping a row flips that entity's selected flag in place, tints the indicator and asks
 * for a full rebind, which refreshes every row and the label. The entity list is held by
 * reference, so selection changes are seen by whoever passed it in.
 */
package no.dravanor.loyaltyapp.components.offers.views.offers.filters;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.List;

import app.ui.util.ColorIds;
import offers.LayoutIds;
import offers.ResourceIds;

public final class FilterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Held by reference; the tap handler mutates the selected flag on these same objects.
     */
    private final List<FilterEntity> items;
    private final TextView filterNameView;
    private final ImageView expandIndicator;

	public FilterAdapter(List<FilterEntity> filterFields, TextView filterNameTextView, ImageView filterExpandedIndicator) {
		Intrinsics.checkNotNullParameter(filterFields, "filterFields");
		Intrinsics.checkNotNullParameter(filterNameTextView, "filterNameTextView");
		Intrinsics.checkNotNullParameter(filterExpandedIndicator, "filterExpandedIndicator");

        this.items = filterFields;
		this.filterNameView = filterNameTextView;
		this.expandIndicator = filterExpandedIndicator;
	}

    /**
     * Scans until the first selected entity, so an empty list or no selection gives the unselected
     * colour. MULTIPLY combines the colour with the image's own pixels instead of painting over
     * them.
     */
    private void applyIndicatorTint() {
        Context context = this.expandIndicator.getContext();
        boolean anySelected = false;
        Iterator<FilterEntity> iterator = this.items.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().isSelected()) {
                anySelected = true;
                break;
            }
        }
        this.expandIndicator.setColorFilter(ContextCompat.getColor(context, anySelected ? ColorIds.selectedColor : ColorIds.unselectedColor), PorterDuff.Mode.MULTIPLY);
	}

    /**
     * Same any-selected scan as the indicator tint, applied to the text colour of the given label.
     */
    private void applyTextTint(TextView view) {
        Context context = view.getContext();
        boolean anySelected = false;
        Iterator<FilterEntity> iterator = this.items.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().isSelected()) {
                anySelected = true;
                break;
            }
        }
        view.setTextColor(ContextCompat.getColor(context, anySelected ? ColorIds.selectedColor : ColorIds.unselectedColor));
	}

    /**
     * INVISIBLE rather than GONE keeps the check mark's space, so the row text does not shift when
     * the row is toggled.
     */
    private void applyCheckedState(boolean isSelected, ImageView checkedView, TextView nameView) {
		checkedView.setVisibility(isSelected ? View.VISIBLE : View.INVISIBLE);

		Context context = checkedView.getContext();
		nameView.setTextColor(ContextCompat.getColor(context, isSelected ? ColorIds.selectedColor : ColorIds.unselectedColor));
	}

	@Override
	public FilterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		Intrinsics.checkNotNullParameter(parent, "parent");

		View view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.filterValue, parent, false);
		Intrinsics.checkNotNullExpressionValue(view, "from(parent.context).inf\u2026ter_value, parent, false)");

		return new FilterViewHolder(view);
	}

	@Override
	public int getItemCount() {
		return items.size();
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		Intrinsics.checkNotNullParameter(holder, "holder");

		// Holders are marked non-recyclable, so each is dropped instead of reused after it leaves
		// the screen. The cast relies on onCreateViewHolder creating only FilterViewHolder
		// instances.
		holder.setIsRecyclable(false);
		((FilterViewHolder) holder).bind(items.get(position));
	}

	public final class FilterViewHolder extends RecyclerView.ViewHolder {
		private final View itemView;

		public FilterViewHolder(View view) {
			super(view);
			Intrinsics.checkNotNullParameter(view, "view");

			this.itemView = view;
		}

		public final void bind(final FilterEntity filterItem) {
			Intrinsics.checkNotNullParameter(filterItem, "filterItem");

			// Falls back to the value when the item has no name
			String name = filterItem.getTranslatedName();
			((TextView) this.itemView.findViewById(ResourceIds.filterValueName))
					.setText(name == null ? filterItem.getName() : name);

			applyTextTint(filterNameView);
			applyCheckedState(filterItem.isSelected(), (ImageView) this.itemView.findViewById(ResourceIds.filterValueChecked), (TextView) this.itemView.findViewById(ResourceIds.filterValueName));


			final FilterAdapter adapter = FilterAdapter.this;
			((LinearLayout) this.itemView.findViewById(ResourceIds.filterValueLayout)).setOnClickListener(view -> {
                Intrinsics.checkNotNullParameter(filterItem, "$filterItem");
                Intrinsics.checkNotNullParameter(adapter, "this$0");

                // After flipping the entity, only the indicator is tinted directly;
                // notifyDataSetChanged rebinds every row so the check marks and the group label
                // pick up the new state.
                filterItem.setSelected(!filterItem.isSelected());
                adapter.applyIndicatorTint();
                adapter.notifyDataSetChanged();
            });
		}
	}
}
