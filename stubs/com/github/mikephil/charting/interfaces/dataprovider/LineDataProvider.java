/*
 * Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting): not served by any registry;
 * only the members this app calls.
 */
package com.github.mikephil.charting.interfaces.dataprovider;

import com.github.mikephil.charting.data.LineData;

/**
 * What a fill formatter may ask the chart.
 */
public interface LineDataProvider {

    LineData getLineData();

    /** The lowest y value the chart shows (the smaller of the two y axes' minimum). */
    float getYChartMin();
}
