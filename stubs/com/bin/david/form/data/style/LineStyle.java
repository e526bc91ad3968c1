/*
 * Stand-in for SmartTable (com.bin.david.form): not served by any registry; only the members this
 * app calls.
 */
package com.bin.david.form.data.style;

import android.graphics.Color;

/**
 * Width (px) and colour of grid lines. A new LineStyle takes the current defaults.
 */
public class LineStyle {
    private static float defaultLineSize = 2;
    private static int defaultLineColor = Color.LTGRAY;

    private float width;
    private int color;

    public LineStyle() {
        this(defaultLineSize, defaultLineColor);
    }

    public LineStyle(float width, int color) {
        this.width = width;
        this.color = color;
    }

    public static void setDefaultLineSize(float width) {
        defaultLineSize = width;
    }

    public static void setDefaultLineColor(int color) {
        defaultLineColor = color;
    }

    public float getWidth() {
        return width;
    }

    public LineStyle setWidth(float width) {
        this.width = width;
        return this;
    }

    public int getColor() {
        return color;
    }

    public LineStyle setColor(int color) {
        this.color = color;
        return this;
    }
}
