/*
 * Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting): not served by any registry;
 * only the members this app calls.
 */
package com.github.mikephil.charting.components;

import android.graphics.Color;

/**
 * Colours of an axis and its range, computed by the chart from its data.
 */
public abstract class AxisBase extends ComponentBase {
    private int gridColor = Color.GRAY;
    private int axisLineColor = Color.GRAY;
    private boolean granularityEnabled;
    protected float axisMinimum;
    protected float axisMaximum;

    /**
     * The colours and the granularity flag are only stored and nothing in this stub draws an axis,
     * whereas MPAndroidChart uses them when rendering.
     */
    public void setGridColor(int gridColor) {
        this.gridColor = gridColor;
    }

    public void setAxisLineColor(int axisLineColor) {
        this.axisLineColor = axisLineColor;
    }

    public void setGranularityEnabled(boolean granularityEnabled) {
        this.granularityEnabled = granularityEnabled;
    }

    public float getAxisMinimum() {
        return axisMinimum;
    }

    public float getAxisMaximum() {
        return axisMaximum;
    }

    /** Sets the range to the data's; an empty range is widened by 1 on each side. */
    public void calculate(float dataMin, float dataMax) {
        float min = dataMin;
        float max = dataMax;
        if (min == max) {
            min -= 1f;
            max += 1f;
        }
        axisMinimum = min;
        axisMaximum = max;
    }
}
