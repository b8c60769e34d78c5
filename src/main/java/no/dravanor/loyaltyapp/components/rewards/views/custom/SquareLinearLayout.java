/*
 * A LinearLayout that measures its height from the same constraint as its width. For example, an
 * exact width of 200px is measured as 200 by 200.
 */
package no.dravanor.loyaltyapp.components.rewards.views.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.LinkedHashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SquareLinearLayout extends LinearLayout {
    public SquareLinearLayout(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    public SquareLinearLayout(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        new LinkedHashMap();
    }

    /**
     * This is the Kotlin default-argument constructor. Bit 2 of mask replaces attributeSet with
     * null, and bit 4 replaces defStyleAttr with 0. The two-argument constructor passes mask 4, so
     * defStyleAttr becomes 0.
     */
    public SquareLinearLayout(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    // Measures the height with the width spec so the layout stays square
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The incoming heightMeasureSpec is never used, so height limits set by the parent,
        // whether wrap_content or a fixed size, do not affect the measured height.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
