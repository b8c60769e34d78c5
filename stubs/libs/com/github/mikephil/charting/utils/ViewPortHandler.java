// Stand-in for MPAndroidChart's ViewPortHandler (only passed to value formatters).
package com.github.mikephil.charting.utils;

/**
 * Empty here; MPAndroidChart's holds the chart's content area and zoom.
 */
public class ViewPortHandler {
}
