/*
 * Turns a list of monthly achievement records into a single-series MPAndroidChart bar chart.
 * populateAchievementChart builds one bar per record in list order, and styleAchievementChart sets
 * up interaction, axes and label formatters. The x-axis formatter keeps a reference to the list it
 * was given and looks records up by bar index. Both methods therefore need the same list, in the
 * same order, for the month labels to line up with the bars.
 */
package no.dravanor.loyaltyapp.components.rewards.tools.display;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

import androidx.core.content.ContextCompat;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import no.dravanor.loyaltyapp.components.rewards.RewardColors;
import no.dravanor.loyaltyapp.components.rewards.api.rro.AchievementByMonthRRO;

public final class AchievementChartKt {
    /**
     * Each record's list position becomes its x value and its total_amount_earned becomes the bar
     * height, so the first record sits at x=0. An empty list yields a data set with no entries.
     */
    public static final void populateAchievementChart(BarChart chart, List<AchievementByMonthRRO> achievementsData) {
        ArrayList<BarEntry> values = new ArrayList<>();
        int nextIndex = 0;
        Iterator<AchievementByMonthRRO> iterator = achievementsData.iterator();
        while (iterator.hasNext()) {
            AchievementByMonthRRO item = iterator.next();
            final int index = nextIndex;
            nextIndex = nextIndex + 1;
            // Guards against the counter wrapping past Integer.MAX_VALUE and turning negative;
            // CollectionsKt throws instead of producing a negative x.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            values.add(new BarEntry((float) index, (float) item.getTotal_amount_earned()));
        }
        int color1 = ContextCompat.getColor(chart.getContext(), RewardColors.chartGradientStart);
        int color2 = ContextCompat.getColor(chart.getContext(), RewardColors.chartGradientEnd);
        // No label is passed, and the legend is switched off in styleAchievementChart, so the
        // series never needs a name.
        BarDataSet barDataSet1 = new BarDataSet(values, null);
        barDataSet1.setGradientColor(color1, color2);
        barDataSet1.setDrawValues(false);
        BarData barData = new BarData(CollectionsKt.<IBarDataSet>listOf(barDataSet1));
        // Width is in x-axis units, so each bar fills half of the one-unit gap between
        // neighbouring indices.
        barData.setBarWidth(0.5f);
        barData.setHighlightEnabled(false);
        barData.setValueTextSize(12.0f);
        barData.setValueFormatter((value, entry, dataSetIndex, handler) -> formatBarValue(value, entry, dataSetIndex, handler));
        chart.setData(barData);
        chart.invalidate();
        chart.notifyDataSetChanged();
    }

    /**
     * Truncates the value toward zero and shows nothing for zero, so a value of 0.7 gets no label
     * while 12.9 shows "12".
     */
    private static final String formatBarValue(float value, Entry entry, int dataSetIndex, ViewPortHandler handler) {
        int i = (int) value;
        return i == 0 ? "" : String.valueOf(i);
    }

    /**
     * Disables zooming, scaling, clicking, the legend and the description so the chart is
     * display-only, and animates the bars upward over 3000 ms.
     */
    public static final void styleAchievementChart(BarChart chart, final List<AchievementByMonthRRO> achievementsData) {
        chart.animateY(3000);
        chart.setDrawBarShadow(false);
        chart.setDrawValueAboveBar(true);
        chart.setClickable(false);
        chart.getDescription().setEnabled(false);
        chart.getLegend().setEnabled(false);
        chart.setPinchZoom(false);
        chart.setDrawGridBackground(false);
        chart.setScaleEnabled(false);
        int textColor = ContextCompat.getColor(chart.getContext(), RewardColors.chartText);
        chart.getAxisLeft().setValueFormatter((value, axis) -> formatLeftAxisValue(value, axis));
        // A granularity of 1 keeps left-axis labels at least one unit apart, so their integer form
        // from formatLeftAxisValue does not repeat.
        chart.getAxisLeft().setGranularity(1.0f);
        chart.getAxisLeft().setDrawAxisLine(true);
        chart.getAxisLeft().setDrawZeroLine(true);
        chart.getAxisLeft().setZeroLineColor(textColor);
        chart.getAxisLeft().setAxisLineColor(textColor);
        chart.getAxisLeft().setTextColor(textColor);
        chart.getAxisLeft().setAxisLineWidth(2.0f);
        chart.getAxisLeft().setAxisMinimum(0.0f);
        chart.getAxisRight().setValueFormatter((value, axis) -> formatRightAxisValue(value, axis));
        chart.getAxisRight().setDrawAxisLine(false);
        chart.getAxisRight().setDrawZeroLine(true);
        chart.getAxisRight().setTextColor(textColor);
        chart.getAxisRight().setZeroLineColor(textColor);
        chart.getAxisRight().setZeroLineWidth(2.0f);
        chart.getAxisLeft().setAxisMinimum(0.0f);
        chart.getAxisRight().setEnabled(false);
        chart.getXAxis().setTextColor(textColor);
        chart.getXAxis().setDrawGridLines(false);
        chart.getXAxis().setDrawAxisLine(false);
        chart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        chart.getXAxis().setValueFormatter((value, axis) -> formatMonthLabel(achievementsData, value, axis));
    }

    /**
     * Drops the fraction and appends "p", so 150.0 becomes "150p".
     */
    private static final String formatLeftAxisValue(float value, AxisBase axis) {
        return (int) value + "p";
    }

    private static final String formatRightAxisValue(float value, AxisBase axis) {
        return "";
    }

    /**
     * Maps an x position back to its record by truncating it to an index, so 1.0 and 1.6 both
     * label record 1. Negative positions, indices past the end and records with month 0 all get an
     * empty label.
     */
    private static final String formatMonthLabel(List achievementsData, float value, AxisBase axis) {
        if (value >= 0.0f) {
            int index = (int) value;
            if (index < achievementsData.size() && ((AchievementByMonthRRO) achievementsData.get(index)).getMonth() != 0) {
                return RewardTextKt.formatMonthYear((AchievementByMonthRRO) achievementsData.get(index));
            }
        }
        return "";
    }
}
