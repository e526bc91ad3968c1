/*
 * Stand-in for SmartTable (com.bin.david.form): not served by any registry; only the members this
 * app calls.
 */
package com.bin.david.form.data.format;

/**
 * Turns a cell value into the text shown in the cell.
 */
public interface IFormat<T> {

    String format(T t);
}
