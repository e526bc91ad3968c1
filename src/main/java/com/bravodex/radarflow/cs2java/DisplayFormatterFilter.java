/*
 * Three stateless roles share one class. It is a combiner that adds two BigDecimals, a cell
 * formatter that delegates to MesureFragment.toEmptyLabel, and a condition that passes when a BLE
 * connection state is anything other than CONNECTED.
 */
package com.bravodex.radarflow.cs2java;

import com.bravodex.radarflow.mesure.MesureFragment;

public final class DisplayFormatterFilter implements functions.Combiner, tableformat.CellFormatter, functions.Condition {
    /**
     * Read only by combine, where every value takes the same addition branch.
     */
    public final int mode;

    public DisplayFormatterFilter(
            final int mode) {
        this.mode = mode;
    }

    @java.lang.Override
    public final java.math.BigDecimal combine(final java.lang.Object left, final java.lang.Object right) {
        switch (this.mode) {
            default:
                return ((java.math.BigDecimal) left).add((java.math.BigDecimal) right);
        }
    }

    @java.lang.Override
    public final java.lang.String format(final java.lang.Object value) {
        return MesureFragment.toEmptyLabel((java.math.BigDecimal) value);
    }

    @java.lang.Override
    public final boolean test(final java.lang.Object item) {
        // An identity comparison on the enum constant, so a null item counts as not connected and
        // passes.
        return (ble.BleConnection.State) item != ble.BleConnection.State.CONNECTED;
    }
}
