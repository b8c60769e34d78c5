package no.dravanor.loyaltyapp.components.articles.categories;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Fades the category pages in and out while the member swipes between the tabs.
 */
public class CategoryPageTransformer implements ViewPager.PageTransformer {

    private static final float MIN_ALPHA = 0.5f;

    @Override
    public void transformPage(View page, float position) {
        if (position <= -1f || position >= 1f) {
            page.setAlpha(MIN_ALPHA);
        } else {
            page.setAlpha(MIN_ALPHA + (1f - MIN_ALPHA) * (1f - Math.abs(position)));
        }
    }
}
