/*
 * An item that always takes the full width of a staggered grid, with view type 2 and span size -1
 * passed to the base. Its holder keeps its own reference to the container view.
 */
package no.dravanor.loyaltyapp.components.offers.views.offers.items;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class FullSpanItem extends BaseSpanItem {
	public static final class FullSpanViewHolder extends SpanViewHolder {
		private final View containerView;

		public FullSpanViewHolder(View containerView) {
			super(containerView);

			Intrinsics.checkNotNullParameter(containerView, "containerView");

			this.containerView = containerView;
		}

		@Override
		public View getContainerView() {
			return this.containerView;
		}
	}

	public FullSpanItem() {
		super(-1);
	}

	@Override
	public boolean isFullSpan() {
		return true;
	}

	@Override
	public int getViewType() {
		return 2;
	}
}
