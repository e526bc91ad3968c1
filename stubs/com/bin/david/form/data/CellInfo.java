/*
 * Stand-in for SmartTable (com.bin.david.form): not served by any registry; only the members this
 * app calls.
 */
package com.bin.david.form.data;

import com.bin.david.form.data.column.Column;

/**
 * One content cell, as handed to a cell background format.
 */
public class CellInfo<T> {
    /** The cell's value (the column's data at row). */
    public T data;
    public int row;
    public int col;
    public Column<T> column;
    /** The cell's shown text. */
    public String value;

    public void set(Column<T> column, T data, String value, int col, int row) {
        this.column = column;
        this.data = data;
        this.value = value;
        this.col = col;
        this.row = row;
    }
}
