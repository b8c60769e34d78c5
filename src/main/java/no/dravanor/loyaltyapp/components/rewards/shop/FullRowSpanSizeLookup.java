/*
 * Returns 2 for every position, so in the fragment's two-span empty grid each item fills a full
 * row.
 */
package no.dravanor.loyaltyapp.components.rewards.shop;

import androidx.recyclerview.widget.GridLayoutManager;

public final class FullRowSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    FullRowSpanSizeLookup() {}

    @Override
    public int getSpanSize(int position) {
        return 2;
    }
}
