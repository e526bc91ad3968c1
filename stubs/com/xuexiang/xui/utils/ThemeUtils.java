/*
 * Stand-in for XUI (com.xuexiang.xui): not served by any registry; only the members this app
 * calls.
 */
package com.xuexiang.xui.utils;

import android.content.Context;
import android.content.res.TypedArray;

/**
 * Colours from the context's theme.
 */
public final class ThemeUtils {

    private ThemeUtils() {
    }

    /** The colour the theme gives attr, or defaultColor when the theme does not set it. */
    public static int resolveColor(Context context, int attr, int defaultColor) {
        TypedArray array = context.getTheme().obtainStyledAttributes(new int[]{attr});
        try {
            return array.getColor(0, defaultColor);
        } finally {
            array.recycle();
        }
    }
}
