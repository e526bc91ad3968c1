/*
 * Stand-in for SmartTable (com.bin.david.form): not served by any registry; only the members this
 * app calls.
 */
package com.bin.david.form.core;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.bin.david.form.data.column.Column;
import com.bin.david.form.data.format.draw.ImageResDrawFormat;
import com.bin.david.form.data.format.draw.TextImageDrawFormat;
import com.bin.david.form.data.format.sequence.ISequenceFormat;
import com.bin.david.form.data.style.LineStyle;
import com.bin.david.form.data.table.TableData;
import com.bin.david.form.listener.OnColumnItemClickListener;

import java.util.List;

/**
 * The table view, scrollable both ways. Instead of drawing, it lays the table out as TextViews:
 * the title, the column titles, then one TableRow per row (with a row number cell first when the
 * Y sequence is shown). A click on a content cell calls its column's OnColumnItemClickListener
 * with (column, shown text, value, row position).
 *
 * setTableData and notifyDataChanged read every column's values from the rows and lay the
 * table out anew; invalidate() re-shows the columns' current values (getDatas()) in the
 * existing cells, with the cell background format applied again.
 */
public class SmartTable<T> extends ScrollView {
    private TableConfig config;
    private TableLayout grid;
    private TableData<T> tableData;
    private TextView[][] cells;
    private boolean refreshing;

    public SmartTable(Context context) {
        super(context);
        init(context);
    }

    public SmartTable(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SmartTable(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        config = new TableConfig();
        setFillViewport(true);
        HorizontalScrollView horizontal = new HorizontalScrollView(context);
        horizontal.setFillViewport(true);
        grid = new TableLayout(context);
        grid.setStretchAllColumns(true);
        horizontal.addView(grid, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(horizontal, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public TableConfig getConfig() {
        return config;
    }

    public TableData<T> getTableData() {
        return tableData;
    }

    public void setTableData(TableData<T> tableData) {
        this.tableData = tableData;
        notifyDataChanged();
    }

    /** Reads the columns' values from the table data's rows and lays the table out anew. */
    public void notifyDataChanged() {
        if (tableData != null) {
            for (Column<?> column : tableData.getColumns()) {
                column.fillData(tableData.getData());
            }
        }
        build();
    }

    @Override
    public void invalidate() {
        super.invalidate();
        refreshCells();
    }

    /**
     * The content cell at a row position and column index (columns in TableData order), or null.
     * For tests: performClick() on it reaches the column's click listener.
     */
    public TextView getCellView(int row, int column) {
        if (cells == null || row < 0 || row >= cells.length || column < 0 || column >= cells[row].length) {
            return null;
        }
        return cells[row][column];
    }

    private void build() {
        grid.removeAllViews();
        cells = null;
        if (tableData == null) {
            return;
        }
        Context context = getContext();
        grid.setMinimumWidth(Math.max(0, config.getMinTableWidth()));
        List<Column<?>> columns = tableData.getColumns();
        int titleColor = config.getColumnTitleStyle().getTextColor();
        LineStyle titleGrid = config.getColumnTitleGridStyle();
        int sequence = 1;
        if (config.isShowTableTitle()) {
            TextView title = newCell(context);
            title.setText(tableData.getTableName());
            paint(title, titleColor, titleGrid);
            grid.addView(title);
        }
        if (config.isShowColumnTitle()) {
            TableRow row = new TableRow(context);
            if (config.isShowYSequence()) {
                row.addView(sequenceCell(context, sequence));
            }
            for (Column<?> column : columns) {
                TextView cell = newCell(context);
                cell.setText(column.getColumnName());
                paint(cell, titleColor, titleGrid);
                row.addView(cell);
            }
            grid.addView(row);
            sequence++;
        }
        List<T> rows = tableData.getData();
        int rowCount = rows == null ? 0 : rows.size();
        cells = new TextView[rowCount][columns.size()];
        for (int r = 0; r < rowCount; r++) {
            TableRow row = new TableRow(context);
            if (config.isShowYSequence()) {
                row.addView(sequenceCell(context, sequence + r));
            }
            for (int c = 0; c < columns.size(); c++) {
                TextView cell = newCell(context);
                final int position = r;
                final int index = c;
                cell.setOnClickListener(v -> clickCell(position, index));
                cells[r][c] = cell;
                row.addView(cell);
            }
            grid.addView(row);
        }
        refreshCells();
    }

    private void refreshCells() {
        if (cells == null || tableData == null || refreshing) {
            return;
        }
        refreshing = true;
        try {
            List<Column<?>> columns = tableData.getColumns();
            for (int r = 0; r < cells.length; r++) {
                for (int c = 0; c < cells[r].length; c++) {
                    bindCell(cells[r][c], columns.get(c), r, c);
                }
            }
        } finally {
            refreshing = false;
        }
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    private void bindCell(TextView cell, Column column, int row, int col) {
        boolean present = row < column.getDatas().size();
        Object value = present ? column.getDatas().get(row) : null;
        String text = present ? column.format(row) : "";
        int textColor = config.getContentStyle().getTextColor();
        ImageResDrawFormat drawFormat = column.getDrawFormat();
        int resId = drawFormat == null || !present ? 0 : drawFormat.getResourceID(value, text, row);
        String shown = drawFormat == null || drawFormat instanceof TextImageDrawFormat ? text : "";
        if (!TextUtils.equals(cell.getText(), shown)) {
            cell.setText(shown);
        }
        CellState state = (CellState) cell.getTag();
        if (state.resId != resId) {
            state.resId = resId;
            showImage(cell, drawFormat, resId);
        }
        if (!state.painted) {
            state.painted = true;
            paint(cell, textColor, config.getContentGridStyle());
        } else {
            cell.setTextColor(textColor);
        }
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    private void clickCell(int row, int col) {
        if (tableData == null || col >= tableData.getColumns().size()) {
            return;
        }
        Column column = tableData.getColumns().get(col);
        OnColumnItemClickListener listener = column.getOnColumnItemClickListener();
        if (listener != null && row < column.getDatas().size()) {
            listener.onClick(column, column.format(row), column.getDatas().get(row), row);
        }
    }

    private TextView sequenceCell(Context context, int sequence) {
        ISequenceFormat format = tableData.getYSequenceFormat();
        TextView cell = newCell(context);
        cell.setText(format != null ? format.format(sequence) : String.valueOf(sequence));
        paint(cell, config.getContentStyle().getTextColor(), config.getContentGridStyle());
        return cell;
    }

    private TextView newCell(Context context) {
        TextView cell = new TextView(context);
        cell.setGravity(Gravity.CENTER);
        int horizontal = (int) (8 * context.getResources().getDisplayMetrics().density);
        cell.setPadding(horizontal, config.getVerticalPadding(), horizontal, config.getVerticalPadding());
        cell.setTag(new CellState());
        return cell;
    }

    /** Text colour and a border in the grid line style. */
    private static void paint(TextView cell, int textColor, LineStyle gridStyle) {
        // Each cell carries its own full border, at least 1 px wide, so the borders of
        // neighbouring cells lie side by side, where the library draws the grid as single lines
        // between cells.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(Color.TRANSPARENT);
        drawable.setStroke(Math.max(1, Math.round(gridStyle.getWidth())), gridStyle.getColor());
        cell.setBackground(drawable);
        cell.setTextColor(textColor);
    }

    @SuppressWarnings("rawtypes")
    private static void showImage(TextView cell, ImageResDrawFormat format, int resId) {
        Drawable image = null;
        if (format != null && resId != 0) {
            try {
                image = format.getContext().getDrawable(resId);
            } catch (Resources.NotFoundException e) {
                image = null;
            }
            if (image != null) {
                image.setBounds(0, 0, format.getImageWidth(), format.getImageHeight());
            }
        }
        int direction = TextImageDrawFormat.LEFT;
        if (format instanceof TextImageDrawFormat) {
            direction = ((TextImageDrawFormat) format).getDirection();
            cell.setCompoundDrawablePadding(((TextImageDrawFormat) format).getDrawPadding());
        }
        cell.setCompoundDrawables(
                direction == TextImageDrawFormat.LEFT ? image : null,
                direction == TextImageDrawFormat.TOP ? image : null,
                direction == TextImageDrawFormat.RIGHT ? image : null,
                direction == TextImageDrawFormat.BOTTOM ? image : null);
    }

    /** What a content cell shows now, so that a refresh only touches what changed. */
    private static final class CellState {
        int resId;
        boolean painted;
    }
}
