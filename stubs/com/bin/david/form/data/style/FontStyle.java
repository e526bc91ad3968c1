/*
 * Stand-in for SmartTable (com.bin.david.form): not served by any registry; only the members this
 * app calls.
 */
package com.bin.david.form.data.style;

import android.graphics.Color;

/**
 * Text colour of cells. A new FontStyle takes the current default colour.
 */
public class FontStyle {
    private static int defaultTextColor = Color.DKGRAY;

    private int textColor;

    public FontStyle() {
        this.textColor = defaultTextColor;
    }

    public static void setDefaultTextColor(int color) {
        defaultTextColor = color;
    }

    public int getTextColor() {
        return textColor;
    }

    public FontStyle setTextColor(int textColor) {
        this.textColor = textColor;
        return this;
    }
}
