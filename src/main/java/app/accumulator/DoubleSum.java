/*
 * Keeps a running sum of Double and Float inputs and prints it as text; reset sets the sum back to
 * zero.
 */
package app.accumulator;

public final class DoubleSum<T> implements Accumulator<T, Double> {

    public double total = 0;

    @Override
    public void reset() {
        total = 0;
    }

    @Override
    public void accumulate(T newValue) {
        // A null value passes this cast but matches neither branch, so it is skipped. A non-Number
        // value throws ClassCastException here.
        Number num = (Number) newValue;
        if (num instanceof Double) {
            total += (double) num;
        } else if (num instanceof Float) {
            total += (float) num;
        }
    }

    @Override
    public String format() {
        return String.valueOf(total);
    }
}
