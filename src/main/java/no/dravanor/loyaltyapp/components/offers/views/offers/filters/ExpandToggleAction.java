/*
 * A no-argument callback that FilterCategoryAdapter hands to ExpandCallbacks next to
 * ExpandStateSyncAction. When invoked it takes the opposite of the layout's current expanded
 * state, shows the matching indicator icon and stores that state in the FilterCategory. For
 * example, a collapsed layout yields the expanded icon and isExpanded true.
 */
package no.dravanor.loyaltyapp.components.offers.views.offers.filters;

import android.widget.ImageView;

import com.github.aakira.expandablelayout.ExpandableLinearLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import offers.ResourceIds;

final class ExpandToggleAction extends Lambda implements Function0 {
    final FilterCategoryAdapter adapter;

    final FilterCategory category;

    final FilterCategoryAdapter.FilterCategoryViewHolder holder;

    ExpandToggleAction(FilterCategoryAdapter adapter, FilterCategoryAdapter.FilterCategoryViewHolder filterCategoryViewHolder, FilterCategory filterCategory) {
        super(0);
        this.adapter = adapter;
        this.holder = filterCategoryViewHolder;
        this.category = filterCategory;
    }

    @Override
    public Object invoke() {
        toggleIndicator();
        return Unit.INSTANCE;
    }

    // Shows and stores the state opposite to the layout's current expanded state.
    public final void toggleIndicator() {
        FilterCategoryAdapter filterCategoryAdapter = this.adapter;
        // Both this value and the one stored below negate isExpanded as read in this call, so the
        // icon and the model agree.
        boolean willExpand = !((ExpandableLinearLayout) this.holder.getHeaderView().findViewById(ResourceIds.filterExpandableLayout)).isExpanded();
        ImageView imageView = (ImageView) this.holder.getHeaderView().findViewById(ResourceIds.filterHeaderExpandedIndicatorIcon);
        FilterCategoryAdapter.applyExpandIndicatorIcon(filterCategoryAdapter, willExpand, imageView);
        this.category.setExpanded(!((ExpandableLinearLayout) this.holder.getHeaderView().findViewById(ResourceIds.filterExpandableLayout)).isExpanded());
    }
}
