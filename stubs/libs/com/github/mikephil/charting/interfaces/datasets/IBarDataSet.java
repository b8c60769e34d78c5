// Stand-in for MPAndroidChart's IBarDataSet: the entries of one bar series.
package com.github.mikephil.charting.interfaces.datasets;

import java.util.List;

import com.github.mikephil.charting.data.BarEntry;

public interface IBarDataSet {
    List<BarEntry> getValues();
}
