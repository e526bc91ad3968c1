/*
 * Counts distinct non-empty text forms of column values and reports the count as text. Each value
 * is turned into a string, through the column's formatter if it has one, and that string is
 * checked against a set of strings already seen. reset clears both the set and the count.
 */
package app.accumulator;

import java.util.HashSet;

import table.TableColumn;

import formatter.ValueFormatter;

public final class DistinctCounter<T> implements Accumulator<T, Integer> {
    public final HashSet<String> seen;
    public final TableColumn<T> column;

    public int count;

    public DistinctCounter(final TableColumn<T> column) {
        this.column = column;
        seen = new HashSet<>();
    }

    @Override
    public void reset() {
        seen.clear();
        count = 0;
    }

    @Override
    public void accumulate(T newValue) {
        // The key is the msgId formatter output when msgId is present, otherwise toString, so two
        // objects with the same text count once.
        final ValueFormatter<T> formatter = column.msgId;
        String value;
        if (formatter != null) {
            value = formatter.format(newValue);
        } else if (newValue != null) {
            value = newValue.toString();
        } else {
            // null values count as empty strings
            value = "";
        }

        // skip empty values and values that were counted before
        if (value != null && !seen.contains(value) && !"".equals(value)) {
            // For example, accumulating "a", "", null and "a" leaves count at 1. As long as only
            // reset and accumulate change them, count equals the size of seen.
            count++;
            seen.add(value);
        }
    }

    @Override
    public String format() {
        return String.valueOf(count);
    }
}
