/*
 * Stand-in for SmartTable (com.bin.david.form): not served by any registry; only the members this
 * app calls.
 */
package com.bin.david.form.listener;

import com.bin.david.form.data.column.Column;

/**
 * A click on a content cell: its column, its shown text, its value and its row position.
 */
public interface OnColumnItemClickListener<T> {

    void onClick(Column<T> column, String value, T t, int position);
}
