// Stand-in for MPAndroidChart's AxisBase (also used here for description and legend): keeps the settings.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

public class AxisBase {
    private boolean enabled = true;
    private IAxisValueFormatter valueFormatter;
    private float granularity, axisLineWidth, zeroLineWidth, axisMinimum;
    private boolean drawAxisLine = true, drawZeroLine, drawGridLines = true;
    private int zeroLineColor, axisLineColor, textColor;

    public void setEnabled(boolean enabled) { this.enabled = enabled; }

    public boolean isEnabled() { return enabled; }

    public void setValueFormatter(IAxisValueFormatter formatter) { this.valueFormatter = formatter; }

    /**
     * Null until set; MPAndroidChart falls back to a default formatter.
     */
    public IAxisValueFormatter getValueFormatter() { return valueFormatter; }

    /**
     * Only stored; MPAndroidChart also enables granularity here.
     */
    public void setGranularity(float granularity) { this.granularity = granularity; }

    public void setDrawAxisLine(boolean enabled) { drawAxisLine = enabled; }

    public void setDrawZeroLine(boolean enabled) { drawZeroLine = enabled; }

    public void setDrawGridLines(boolean enabled) { drawGridLines = enabled; }

    public void setZeroLineColor(int color) { zeroLineColor = color; }

    public void setAxisLineColor(int color) { axisLineColor = color; }

    public void setTextColor(int color) { textColor = color; }

    public void setAxisLineWidth(float width) { axisLineWidth = width; }

    public void setZeroLineWidth(float width) { zeroLineWidth = width; }

    public void setAxisMinimum(float min) { axisMinimum = min; }
}
