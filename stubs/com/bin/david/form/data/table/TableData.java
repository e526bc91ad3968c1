/*
 * Stand-in for SmartTable (com.bin.david.form): not served by any registry; only the members this
 * app calls.
 */
package com.bin.david.form.data.table;

import com.bin.david.form.data.column.Column;
import com.bin.david.form.data.format.sequence.ISequenceFormat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The rows of a table, its columns (in display order) and its title.
 */
public class TableData<T> {
    private final String tableName;
    private final List<Column<?>> columns;
    private List<T> data;
    private ISequenceFormat ySequenceFormat;

    public TableData(String tableName, List<T> data, Column<?>... columns) {
        this.tableName = tableName;
        this.data = data;
        this.columns = new ArrayList<>(Arrays.asList(columns));
    }

    public String getTableName() {
        return tableName;
    }

    public List<Column<?>> getColumns() {
        return columns;
    }

    public List<T> getData() {
        return data;
    }

    /** Replaces the rows; SmartTable.notifyDataChanged shows them. */
    public void setData(List<T> data) {
        this.data = data;
    }

    public ISequenceFormat getYSequenceFormat() {
        return ySequenceFormat;
    }

    public void setYSequenceFormat(ISequenceFormat ySequenceFormat) {
        this.ySequenceFormat = ySequenceFormat;
    }
}
