/*
 * Progress bar that has ThemeHelper tint it once in its constructor, after the superclass has set
 * it up.
 */
package no.dravanor.loyaltyapp.components.common.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import app.ui.util.ThemeHelper;

public class BrandedProgressBar extends ProgressBar {
    public BrandedProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.applyBranding();
    }

    private void applyBranding() {
        ThemeHelper.tintProgressBar(this, this.getContext());
    }
}
