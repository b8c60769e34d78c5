// Stand-in for MPAndroidChart's BarDataSet: entries, label and drawing settings.
package com.github.mikephil.charting.data;

import java.util.List;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

public class BarDataSet implements IBarDataSet {
    private final List<BarEntry> values;
    private final String label;
    private int gradientStart, gradientEnd;
    private boolean drawValues = true;

    public BarDataSet(List<BarEntry> values, String label) {
        this.values = values;
        this.label = label;
    }

    @Override
    public List<BarEntry> getValues() { return values; }

    public String getLabel() { return label; }

    /**
     * Only stored; MPAndroidChart draws bars with this gradient.
     */
    public void setGradientColor(int startColor, int endColor) {
        gradientStart = startColor;
        gradientEnd = endColor;
    }

    public void setDrawValues(boolean enabled) { drawValues = enabled; }
}
