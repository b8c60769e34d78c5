/*
 * Lists filter categories, one expandable header per FilterCategory, each with a nested
 * RecyclerView of its entities. bind copies the category's name and isExpanded into the header,
 * sets the indicator icon and tint, and makes a header click toggle the ExpandableLinearLayout. It
 * also attaches ExpandCallbacks built from ExpandToggleAction and ExpandStateSyncAction, which
 * write the expanded state back into the category for a later bind to restore. setFilters only
 * swaps the list and sends no change notification itself.
 */
package no.dravanor.loyaltyapp.components.offers.views.offers.filters;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.aakira.expandablelayout.ExpandableLinearLayout;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

import offers.LayoutIds;
import offers.ResourceColors;
import offers.ResourceDrawables;
import offers.ResourceIds;
import offers.ResourceIntegers;

public final class FilterCategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Starts empty, so getItemCount is 0 before setFilters is called.
     */
    private List<FilterCategory> filterCategories = CollectionsKt.emptyList();

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Marks the holder non-recyclable, so RecyclerView does not put it in its recycled pool
        // for reuse with another category.
        holder.setIsRecyclable(false);
        ((FilterCategoryViewHolder) holder).bind(this.filterCategories.get(position));
    }

    @Override
    public FilterCategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        int i = LayoutIds.filterHeaderLayout;
        View view = layoutInflater.inflate(i, parent, false);
        return new FilterCategoryViewHolder(view);
    }

    // Gives the expand listener actions access to the indicator icon update.
    public static final void applyExpandIndicatorIcon(FilterCategoryAdapter adapter, boolean isExpanded, ImageView view) {
        adapter.setExpandIndicatorIcon(isExpanded, view);
    }

    private final void setExpandIndicatorIcon(boolean isExpanded, ImageView view) {
        view.setImageResource(isExpanded ? ResourceDrawables.expandedIndicator : ResourceDrawables.collapsedIndicator);
    }

    /**
     * Tints the indicator with the selected colour while any entity is selected and with the
     * unselected colour otherwise; MULTIPLY blends that colour with the icon's own pixels.
     */
    private final void setExpandIndicatorTint(boolean hasSelection, ImageView view) {
        int colorRes = hasSelection ? ResourceColors.colorSelected : ResourceColors.colorUnselected;
        Context context = view.getContext();
        view.setColorFilter(ContextCompat.getColor(context, colorRes), PorterDuff.Mode.MULTIPLY);
    }

    public final void setFilters(List<FilterCategory> filters) {
        this.filterCategories = filters;
    }

    @Override
    public int getItemCount() {
        return this.filterCategories.size();
    }

    public final class FilterCategoryViewHolder extends RecyclerView.ViewHolder {
        /**
         * Root view of the row; every child lookup in bind and in the expand actions goes through
         * it.
         */
        private final View headerView;

        public FilterCategoryViewHolder(View view) {
            super(view);
            this.headerView = view;
        }

        /**
         * Toggles the expandable layout using the expandDuration integer resource and a fresh
         * FastOutSlowInInterpolator; the clicked view is not used.
         */
        private final void onHeaderClick(FilterCategoryViewHolder holder, View view) {
            View expandableLayout = holder.headerView.findViewById(ResourceIds.filterExpandableLayout);
            int duration = holder.headerView.getContext().getResources().getInteger(ResourceIntegers.expandDuration);
            FastOutSlowInInterpolator interpolator = new FastOutSlowInInterpolator();
            ((ExpandableLinearLayout) expandableLayout).toggle(duration, interpolator);
        }

        /**
         * Each bind reapplies the category's stored isExpanded to the layout, so a header shows
         * the state the expand actions last recorded.
         */
        public final void bind(FilterCategory filterCategory) {
            ((TextView) this.headerView.findViewById(ResourceIds.filterHeaderName)).setText(filterCategory.getName());
            ((ExpandableLinearLayout) this.headerView.findViewById(ResourceIds.filterExpandableLayout)).setInRecyclerView(true);
            ((ExpandableLinearLayout) this.headerView.findViewById(ResourceIds.filterExpandableLayout)).setExpanded(filterCategory.isExpanded());
            ((ExpandableLinearLayout) this.headerView.findViewById(ResourceIds.filterExpandableLayout)).setInterpolator(new FastOutSlowInInterpolator());
            FilterCategoryAdapter filterCategoryAdapter = FilterCategoryAdapter.this;
            boolean isExpanded = filterCategory.isExpanded();
            ImageView imageView = (ImageView) this.headerView.findViewById(ResourceIds.filterHeaderExpandedIndicatorIcon);
            filterCategoryAdapter.setExpandIndicatorIcon(isExpanded, imageView);
            // The indicator is tinted while any entity of the category is selected.
            boolean hasSelection = false;
            List<FilterEntity> entities = filterCategory.getEntities();
            // An empty entity list leaves hasSelection false; otherwise the loop stops at the
            // first selected entity.
            if (!(entities instanceof Collection) || !entities.isEmpty()) {
                Iterator<FilterEntity> it = entities.iterator();
                while (it.hasNext()) {
                    if (it.next().isSelected()) {
                        hasSelection = true;
                        break;
                    }
                }
            }
            ImageView imageView2 = (ImageView) this.headerView.findViewById(ResourceIds.filterHeaderExpandedIndicatorIcon);
            // A new ExpandCallbacks and a new header click listener follow on each bind, each
            // capturing this holder and the current category.
            filterCategoryAdapter.setExpandIndicatorTint(hasSelection, imageView2);
            ((ExpandableLinearLayout) this.headerView.findViewById(ResourceIds.filterExpandableLayout)).setListener(new ExpandCallbacks(new ExpandToggleAction(FilterCategoryAdapter.this, this, filterCategory), new ExpandStateSyncAction(FilterCategoryAdapter.this, this, filterCategory)));
            ((RelativeLayout) this.headerView.findViewById(ResourceIds.filterHeaderContainer)).setOnClickListener(view -> onHeaderClick(this, view));
            // The nested list gets a new LinearLayoutManager and a new FilterAdapter on every
            // bind. The adapter is given the category's entity list and the header's name and icon
            // views.
            RecyclerView recyclerView = (RecyclerView) this.headerView.findViewById(ResourceIds.filterEntityList);
            Context context = this.headerView.getContext();
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            ((RecyclerView) this.headerView.findViewById(ResourceIds.filterEntityList)).setAdapter(new FilterAdapter(filterCategory.getEntities(), (TextView) this.headerView.findViewById(ResourceIds.filterHeaderName), (ImageView) this.headerView.findViewById(ResourceIds.filterHeaderExpandedIndicatorIcon)));
        }

        public final View getHeaderView() {
            return this.headerView;
        }
    }
}
