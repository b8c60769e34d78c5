/*
 * A no-argument callback that FilterCategoryAdapter hands to ExpandCallbacks for one bound header.
 * When invoked it reads whether the header's ExpandableLinearLayout is expanded and sets the
 * indicator icon to match through the adapter. It then writes that state into the FilterCategory
 * so the next bind restores it.
 */
package no.dravanor.loyaltyapp.components.offers.views.offers.filters;

import android.widget.ImageView;

import com.github.aakira.expandablelayout.ExpandableLinearLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import offers.ResourceIds;

final class ExpandStateSyncAction extends Lambda implements Function0 {
    final FilterCategoryAdapter adapter;

    /**
     * Category whose isExpanded this action overwrites.
     */
    final FilterCategory category;

    /**
     * Holder whose header view is searched for the layout and the icon on each call.
     */
    final FilterCategoryAdapter.FilterCategoryViewHolder holder;

    ExpandStateSyncAction(FilterCategoryAdapter adapter, FilterCategoryAdapter.FilterCategoryViewHolder filterCategoryViewHolder, FilterCategory filterCategory) {
        super(0);
        this.adapter = adapter;
        this.holder = filterCategoryViewHolder;
        this.category = filterCategory;
    }

    @Override
    public Object invoke() {
        syncIndicator();
        return Unit.INSTANCE;
    }

    // Shows and stores the layout's current expanded state.
    public final void syncIndicator() {
        FilterCategoryAdapter filterCategoryAdapter = this.adapter;
        boolean expanded = ((ExpandableLinearLayout) this.holder.getHeaderView().findViewById(ResourceIds.filterExpandableLayout)).isExpanded();
        ImageView imageView = (ImageView) this.holder.getHeaderView().findViewById(ResourceIds.filterHeaderExpandedIndicatorIcon);
        FilterCategoryAdapter.applyExpandIndicatorIcon(filterCategoryAdapter, expanded, imageView);
        this.category.setExpanded(((ExpandableLinearLayout) this.holder.getHeaderView().findViewById(ResourceIds.filterExpandableLayout)).isExpanded());
    }
}
