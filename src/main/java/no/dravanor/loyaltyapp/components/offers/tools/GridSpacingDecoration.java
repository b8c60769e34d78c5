/*
 * Gives every grid item a margin of half the configured spacing on all four sides and pads the
 * RecyclerView by the same half. Adjacent items therefore end up a full spacing apart, and the
 * outer edges also get a full spacing.
 */
package no.dravanor.loyaltyapp.components.offers.tools;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    private final int halfSpacing;
    private final int spacingResId;

    public GridSpacingDecoration(Context context, int spacingResId) {
        Intrinsics.checkNotNullParameter(context, "context");

        this.spacingResId = spacingResId;
        // The pixel offset is truncated and then halved with integer division, so both 42px and
        // 43px give 21.
        halfSpacing = context.getResources().getDimensionPixelOffset(spacingResId) / 2;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(outRect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        // Padding is set only when the left padding differs, so later calls do not reset it.
        // setClipToPadding(false) lets items scroll into the padded area.
        if (parent.getPaddingLeft() != halfSpacing) {
            parent.setPadding(halfSpacing, halfSpacing, halfSpacing, halfSpacing);
            parent.setClipToPadding(false);
        }
        outRect.top = halfSpacing;
        outRect.bottom = halfSpacing;
        outRect.left = halfSpacing;
        outRect.right = halfSpacing;
    }
}
