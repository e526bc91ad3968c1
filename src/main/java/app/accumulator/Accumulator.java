/*
 * Contract for folding values one at a time into a running result that can be reset and rendered
 * as text.
 */
package app.accumulator;

public interface Accumulator<T, N extends Number> {

    void reset();

    void accumulate(T newValue);

    String format();
}
