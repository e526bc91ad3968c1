/*
 * Stand-in for SmartTable (com.bin.david.form): not served by any registry; only the members this
 * app calls.
 */
package com.bin.david.form.data.column;

import com.bin.david.form.data.format.IFormat;
import com.bin.david.form.data.format.draw.ImageResDrawFormat;
import com.bin.david.form.listener.OnColumnItemClickListener;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * A table column: its title and the field of the row objects it shows. fieldName names a field
 * (any visibility, inherited ones too) or a path of fields such as "a.b"; a missing field or a
 * null on the way gives a null value.
 */
public class Column<T> {
    private final String columnName;
    private final String fieldName;
    private List<T> datas = new ArrayList<>();
    private IFormat<T> format;
    private ImageResDrawFormat<T> drawFormat;
    private OnColumnItemClickListener<T> onColumnItemClickListener;

    public Column(String columnName, String fieldName) {
        this.columnName = columnName;
        this.fieldName = fieldName;
    }

    public String getColumnName() {
        return columnName;
    }

    /** The values read from the rows by the last fillData, one per row. */
    public List<T> getDatas() {
        return datas;
    }

    public void setFormat(IFormat<T> format) {
        this.format = format;
    }

    public ImageResDrawFormat<T> getDrawFormat() {
        return drawFormat;
    }

    public void setDrawFormat(ImageResDrawFormat<T> drawFormat) {
        this.drawFormat = drawFormat;
    }

    public OnColumnItemClickListener<T> getOnColumnItemClickListener() {
        return onColumnItemClickListener;
    }

    public void setOnColumnItemClickListener(OnColumnItemClickListener<T> listener) {
        this.onColumnItemClickListener = listener;
    }

    /** The shown text of row position: the format's text, else the value's toString ("" for null). */
    public String format(int position) {
        T value = datas.get(position);
        if (format != null) {
            return format.format(value);
        }
        return value == null ? "" : value.toString();
    }

    /** Reads this column's field from each row into getDatas(). */
    @SuppressWarnings("unchecked")
    public void fillData(List<?> rows) {
        List<T> values = new ArrayList<>();
        if (rows != null) {
            for (Object row : rows) {
                values.add((T) readPath(row, fieldName));
            }
        }
        datas = values;
    }

    private static Object readPath(Object target, String path) {
        Object value = target;
        for (String name : path.split("\\.")) {
            if (value == null) {
                return null;
            }
            Field field = findField(value.getClass(), name);
            if (field == null) {
                return null;
            }
            try {
                field.setAccessible(true);
                value = field.get(value);
            } catch (IllegalAccessException | RuntimeException e) {
                return null;
            }
        }
        return value;
    }

    private static Field findField(Class<?> type, String name) {
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            try {
                return c.getDeclaredField(name);
            } catch (NoSuchFieldException ignored) {
                // look in the superclass
            }
        }
        return null;
    }
}
