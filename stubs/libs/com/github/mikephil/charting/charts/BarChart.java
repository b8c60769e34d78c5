// Stand-in for MPAndroidChart's BarChart: a view that keeps the data and settings the app gives it.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;

/**
 * Stores settings but draws nothing; animateY only records the duration, whereas MPAndroidChart's
 * BarChart renders and animates the bars.
 */
public class BarChart extends View {
    private BarData data;
    private final AxisBase axisLeft = new AxisBase();
    private final AxisBase axisRight = new AxisBase();
    private final XAxis xAxis = new XAxis();
    private final AxisBase description = new AxisBase();
    private final AxisBase legend = new AxisBase();
    private int animateYMillis;
    private boolean drawBarShadow, drawValueAboveBar, pinchZoom, drawGridBackground, scaleEnabled;

    public BarChart(Context context) { super(context); }

    public BarChart(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setData(BarData data) { this.data = data; }

    public BarData getData() { return data; }

    public void notifyDataSetChanged() { invalidate(); }

    public void animateY(int durationMillis) { animateYMillis = durationMillis; }

    public void setDrawBarShadow(boolean enabled) { drawBarShadow = enabled; }

    public void setDrawValueAboveBar(boolean enabled) { drawValueAboveBar = enabled; }

    public void setPinchZoom(boolean enabled) { pinchZoom = enabled; }

    public void setDrawGridBackground(boolean enabled) { drawGridBackground = enabled; }

    public void setScaleEnabled(boolean enabled) { scaleEnabled = enabled; }

    /**
     * MPAndroidChart returns Description and Legend here, not AxisBase.
     */
    public AxisBase getDescription() { return description; }

    public AxisBase getLegend() { return legend; }

    public AxisBase getAxisLeft() { return axisLeft; }

    public AxisBase getAxisRight() { return axisRight; }

    public XAxis getXAxis() { return xAxis; }
}
