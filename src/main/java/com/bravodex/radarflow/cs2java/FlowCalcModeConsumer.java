/*
 * Consumer that routes each BigDecimal to a FlowCalculation: the velocity sum for mode 0, and the
 * minimum velocity for every other mode.
 */
package com.bravodex.radarflow.cs2java;

public final class FlowCalcModeConsumer implements functions.ValueConsumer {
    public final int mode;
    public final com.bravodex.radarflow.cs2java.FlowCalculation calculation;

    /**
     * The calculation comes first and the mode second, unlike the Bound classes, so callers must
     * not swap them.
     */
    public FlowCalcModeConsumer(
            final com.bravodex.radarflow.cs2java.FlowCalculation calculation,
            final int mode) {
        this.mode = mode;
        this.calculation = calculation;
    }

    @java.lang.Override
    public final void accept(final java.lang.Object value) {
        switch (this.mode) {
            case 0:
                FlowCalculation.updateVelSum(this.calculation, (java.math.BigDecimal) value);
                return;
            // Negative modes and modes of 1 or more all update the minimum.
            default:
                FlowCalculation.updateVelMin(this.calculation, (java.math.BigDecimal) value);
        }
    }
}
