/*
 * Base for list items that carry a span size, also passed to the superclass, and a view type. Its
 * view holder, on bind, marks the container as full-span when the item reports it and the
 * container uses StaggeredGridLayoutManager params.
 */
package no.dravanor.loyaltyapp.components.offers.views.offers.items;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import kotlin.jvm.internal.Intrinsics;

import no.dravanor.loyaltyapp.components.offers.tools.recycler.DiffItem;

import offers.AppConfig;

public abstract class BaseSpanItem extends DiffItem {
	private final int spanSize;

	public BaseSpanItem(int spanSize) {
		super(spanSize);
		this.spanSize = spanSize;
	}

	public int getSpanSize() {
		return this.spanSize;
	}

	public abstract int getViewType();

	public abstract static class SpanViewHolder extends RecyclerView.ViewHolder {
        private final View containerView;
        
        public SpanViewHolder(View containerView) {
            super(containerView);

            Intrinsics.checkNotNullParameter(containerView, "containerView");
            this.containerView = containerView;
        }

        /**
         * Full span is only ever set to true here; params from other layout managers are left
         * untouched.
         */
        public void bind(BaseSpanItem item, boolean isFirst, boolean isLast, AppConfig config) {
			Intrinsics.checkNotNullParameter(item, "item");
			Intrinsics.checkNotNullParameter(config, "config");

			ViewGroup.LayoutParams lp = getContainerView().getLayoutParams();

			if (item.isFullSpan() && lp instanceof StaggeredGridLayoutManager.LayoutParams) {
				((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
			}
        }

        public View getContainerView() {
            return this.containerView;
        }
	}

	/**
	 * Defaults to false; full-span subclasses override it.
	 */
	public boolean isFullSpan() {
		return false;
	}
}
