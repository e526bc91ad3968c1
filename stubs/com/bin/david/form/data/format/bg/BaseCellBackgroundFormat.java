/*
 * Stand-in for SmartTable (com.bin.david.form): not served by any registry; only the members this
 * app calls.
 */
package com.bin.david.form.data.format.bg;

import com.bin.david.form.core.TableConfig;

/**
 * Background and text colour per cell; TableConfig.INVALID_COLOR keeps the table's own.
 */
public abstract class BaseCellBackgroundFormat<T> {

    public abstract int getBackGroundColor(T t);

    public int getTextColor(T t) {
        return TableConfig.INVALID_COLOR;
    }
}
