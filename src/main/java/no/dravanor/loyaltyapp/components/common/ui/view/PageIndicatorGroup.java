/*
 * Row of SelectionIndicator children that follows a ViewPager. onPageSelected snaps one child to
 * full selection, and when enabled, onPageScrolled blends the two children around the scroll
 * position. Children come from an IndicatorFactory chosen by a layout attribute; it builds either
 * fading or colour-changing indicators, sizes them from a style and adds side margins. Every child
 * must be a SelectionIndicator, because the listener methods cast each one.
 */
package no.dravanor.loyaltyapp.components.common.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.viewpager.widget.ViewPager;

import app.ui.util.StyleIds;
import app.ui.util.StyleableIds;

/**
 * A horizontal row of indicators
 */
public class PageIndicatorGroup extends LinearLayout implements ViewPager.OnPageChangeListener {

    private PageIndicatorGroup.IndicatorFactory indicatorFactory;
    private boolean animateSelection;

    public PageIndicatorGroup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PageIndicatorGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.readAttributes(context, attrs, defStyleAttr, 0);
    }

    /**
     * Reads layout attributes for this view
     *
     * @param context      the context
     * @param attrs        set of attributes
     * @param defStyleAttr default style attribute
     * @param defStyleRes  default style resource
     */
    private void readAttributes(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        final TypedArray attributes = context.obtainStyledAttributes(
                attrs, StyleableIds.styleableBadge, defStyleAttr, defStyleRes);

        // An attribute value of 2 picks colour indicators. Any other value, including the default
        // 1, picks fading ones.
        this.indicatorFactory = attributes.getInt(StyleableIds.sizeSmall, 1) == 2 ? new PageIndicatorGroup.ColorIndicatorFactory(context) : new PageIndicatorGroup.AlphaIndicatorFactory(context);
        this.animateSelection = attributes.getBoolean(StyleableIds.sizeLarge, false);

        // Must follow the factory assignment, because setCount creates its children through the
        // factory.
        this.setCount(attributes.getInteger(StyleableIds.sizeMedium, 0));
        attributes.recycle();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (this.animateSelection) {
            ((SelectionIndicator) this.getChildAt(position)).setSelectionLevel(1.0F - positionOffset);
            // True only when a child exists after position. For example, position 1 with offset
            // 0.25 gives child 1 a level of 0.75 and child 2 a level of 0.25.
            if (this.getChildCount() >= position + 2) {
                ((SelectionIndicator) this.getChildAt(position + 1)).setSelectionLevel(positionOffset);
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int position) {
    }

    @Override
    public void onPageSelected(int position) {
        this.setCurrentItem(position);
    }

    public void setCount(int count) {
        // Grows by appending new indicators and shrinks by removing from the end, so existing
        // children keep their current levels. A count of zero or below removes them all.
        for (int i = this.getChildCount(); i < count; i++) {
            this.addView(this.indicatorFactory.create());
        }

        while (this.getChildCount() > count) {
            this.removeViewAt(this.getChildCount() - 1);
        }
    }

    public void setCurrentItem(int index) {
        // Only the child at index gets level 1. An index outside the children leaves every
        // indicator at 0.
        for (int i = 0; i < this.getChildCount(); i++) {
            ((SelectionIndicator) this.getChildAt(i)).setSelectionLevel(index == i ? 1.0F : 0.0F);
        }
    }

    public abstract static class IndicatorFactory {
        /**
         * Order matters: indexes 0 to 3 here are the indexes that readLayoutAttributes reads.
         */
        private final static int[] layoutAttributes = new int[]{
                android.R.attr.layout_width,
                android.R.attr.layout_height,
                android.R.attr.layout_marginLeft,
                android.R.attr.layout_marginRight
        };
        private final Context context;
        private int width = 0;
        private int height = 0;
        private int marginLeft = 0;
        private int marginRight = 0;

        public IndicatorFactory(Context context) {
            this.context = context;
        }

        private void readLayoutAttributes() {
            TypedArray attrs = this.context.obtainStyledAttributes(getStyleResId(), layoutAttributes);
            // Falls back to 4 dp squares with 2 dp side margins when the style omits a value.
            // MATCH_PARENT or WRAP_CONTENT come back as their negative constants.
            this.width = attrs.getLayoutDimension(0, this.dpToPx(4));
            this.height = attrs.getLayoutDimension(1, this.dpToPx(4));
            this.marginLeft = attrs.getLayoutDimension(2, this.dpToPx(2));
            this.marginRight = attrs.getLayoutDimension(3, this.dpToPx(2));
            attrs.recycle();
        }

        private void ensureLayoutAttributes() {
            // All four at zero means the style has not been read yet, so it is read on the first
            // create. A style that resolves all four to zero is read again on every call.
            if (this.width == 0 && this.height == 0 && this.marginLeft == 0 && this.marginRight == 0) {
                this.readLayoutAttributes();
            }

        }

        protected abstract int getStyleResId();

        public SelectionIndicator create() {
            this.ensureLayoutAttributes();
            SelectionIndicator view = this.createIndicator();
            LayoutParams layoutParams = new LayoutParams(this.width, this.height);
            layoutParams.setMargins(this.marginLeft, 0, this.marginRight, 0);
            view.setLayoutParams(layoutParams);
            return view;
        }

        protected abstract SelectionIndicator createIndicator();

        protected final int dpToPx(int dp) {
            float scale = this.context.getResources().getDisplayMetrics().density;
            // For example, a density of 2.0 turns 4 dp into 8 px, and Math.round gives the nearest
            // whole pixel.
            return Math.round((float) dp * scale);
        }

        protected final Context getContext() {
            return this.context;
        }
    }

    public static class AlphaIndicatorFactory extends PageIndicatorGroup.IndicatorFactory {
        public AlphaIndicatorFactory(Context context) {
            super(context);
        }

        @Override
        protected int getStyleResId() {
            return StyleIds.textStyleBody;
        }

        @Override
        protected SelectionIndicator createIndicator() {
            // The indicator is built on a theme wrapper around the same style. Its constructor
            // gets no attribute set, so it reads its values from that style.
            return new FadeIndicator(new ContextThemeWrapper(this.getContext(), this.getStyleResId()), null, 0);
        }
    }

    public static class ColorIndicatorFactory extends PageIndicatorGroup.IndicatorFactory {
        public ColorIndicatorFactory(Context context) {
            super(context);
        }

        @Override
        protected int getStyleResId() {
            return StyleIds.textStyleCaption;
        }

        @Override
        protected SelectionIndicator createIndicator() {
            return new ColorIndicator(new ContextThemeWrapper(this.getContext(), this.getStyleResId()), null, 0);
        }
    }
}
