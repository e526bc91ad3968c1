/*
 * Keeps a running long sum of whole-number inputs and prints it as text; reset sets the sum back
 * to zero.
 */
package app.accumulator;

public final class LongSum<T> implements Accumulator<T, Long> {

    public long total = 0;

    @Override
    public void reset() {
        total = 0;
    }

    @Override
    public void accumulate(T newValue) {
        // Only Integer, Long, Byte and Short values are added. Double, Float and null are skipped,
        // and a sum past Long.MAX_VALUE wraps around.
        Number num = (Number) newValue;
        if (num instanceof Integer) {
            total += (int) num;
        } else if (num instanceof Long) {
            total += (long) num;
        } else if (num instanceof Byte) {
            total += (byte) num;
        } else if (num instanceof Short) {
            total += (short) num;
        }
    }

    @Override
    public String format() {
        return String.valueOf(total);
    }
}
