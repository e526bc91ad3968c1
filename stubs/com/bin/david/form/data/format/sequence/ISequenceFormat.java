/*
 * Stand-in for SmartTable (com.bin.david.form): not served by any registry; only the members this
 * app calls.
 */
package com.bin.david.form.data.format.sequence;

import com.bin.david.form.data.format.IFormat;

/**
 * Text of a row number cell (the Y sequence); numbers start at 1 with the column title row.
 */
public interface ISequenceFormat extends IFormat<Integer> {
}
