/*
 * Draws a horizontal divider under each row of a list driven by LicensePlateAdapter, choosing a
 * section divider when a row and the row after it are both plate rows. getItemOffsets reserves the
 * divider's height under each item, and onDraw paints the chosen drawable into that strip. View
 * types come from the adapter through a helper that turns any failure into -1.
 */
package no.dravanor.loyaltyapp.components.identity.parking;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;
import java.util.List;

import no.dravanor.loyaltyapp.components.identity.DrawableIds;

/** OBS! ONLY WORKS FOR {@link LicensePlateAdapter} */
public final class ParkingDividerDecoration extends RecyclerView.ItemDecoration {
    private final Context context;
    private final Drawable divider;
    private final Drawable sectionDivider;
    /**
     * One shared rectangle, refilled for each child in onDraw.
     */
    private final Rect bounds;

    public ParkingDividerDecoration(Context context) {
        super();
        this.context = context;
        divider = context.getDrawable(DrawableIds.LICENSE_PLATE_DIVIDER);
        sectionDivider = context.getDrawable(DrawableIds.LICENSE_PLATE_SECTION_DIVIDER);
        bounds = new Rect();
    }

    private final int getItemViewTypeSafe(RecyclerView parent, int index) {
        // -1 matches no plate type, so an index that has no item gives a plain divider.
        int viewType = -1;
        // The adapter throws for an index past the end of its list or for NO_POSITION (-1), as for
        // a child being removed; both end up as -1 here.
        try {
            RecyclerView.Adapter adapter = parent.getAdapter();
            if (adapter != null) {
                viewType = adapter.getItemViewType(index);
            }
        } catch (Exception ignored) {
        }
        return viewType;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // With no divider drawable the offset is zero and rows sit flush.
        outRect.set(0, 0, 0, divider == null ? 0 : divider.getIntrinsicHeight());
    }

    // draws a divider below every child, a section divider between two plate rows
    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        canvas.save();
        int left;
        int right;
        // When padding clips children, dividers stay inside the padded area; otherwise they run
        // across the full width.
        if (parent.getClipToPadding()) {
            left = parent.getPaddingLeft();
            right = parent.getWidth() - parent.getPaddingRight();
            canvas.clipRect(left, parent.getPaddingTop(), right, parent.getHeight() - parent.getPaddingBottom());
        } else {
            right = parent.getWidth();
            left = 0;
        }
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            int index = parent.getChildAdapterPosition(child);
            int viewType = getItemViewTypeSafe(parent, index);

            View boundsChild = parent.getChildAt(i);
            parent.getDecoratedBoundsWithMargins(boundsChild, bounds);
            // Bounds include the bottom offset from getItemOffsets, so bottom minus the divider
            // height is exactly that reserved strip; adding translationY makes the divider follow
            // a row while it animates.
            int bottom = bounds.bottom + Math.round(boundsChild.getTranslationY());
            int top = bottom - (divider == null ? 0 : divider.getIntrinsicHeight());

            int newIndex = index + 1;
            int newViewType = getItemViewTypeSafe(parent, newIndex);
            // Types [2, 2, 1, 0] give: row 0 (2 then 2) section, row 1 (2 then 1) section, row 2
            // (1 then 0) plain, row 3 (0 then -1) plain.
            boolean shouldDrawSectionDivider = true;
            for (int type : Arrays.asList(viewType, newViewType)) {
                List<Integer> plateTypes = Arrays.asList(2, 1);
                if (!plateTypes.contains(type)) {
                    shouldDrawSectionDivider = false;
                    break;
                }
            }

            Drawable drawable = shouldDrawSectionDivider ? sectionDivider : divider;
            if (drawable != null) {
                drawable.setBounds(left, top, right, bottom);
                drawable.draw(canvas);
            }
        }
        // Undoes the clipRect so it does not affect later drawing on the canvas.
        canvas.restore();
    }
}
