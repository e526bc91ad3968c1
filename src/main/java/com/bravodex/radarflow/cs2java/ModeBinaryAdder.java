/*
 * Combiner for reducing BigDecimals: mode 0 returns their sum, and every other mode returns
 * FlowCalculation.min of the pair.
 */
package com.bravodex.radarflow.cs2java;

public final class ModeBinaryAdder implements functions.Combiner {
    public final int mode;

    public ModeBinaryAdder(
            final int mode) {
        this.mode = mode;
    }

    @java.lang.Override
    public final java.math.BigDecimal combine(final java.lang.Object left, final java.lang.Object right) {
        switch (this.mode) {
            case 0:
                return ((java.math.BigDecimal) left).add((java.math.BigDecimal) right);
            default:
                // Both operands must be BigDecimals, since each branch casts them.
                return FlowCalculation.min((java.math.BigDecimal) left, (java.math.BigDecimal) right);
        }
    }
}
