/*
 * Consumer that routes each BigDecimal to one FlowCalculation running total: depth for mode 0, and
 * Q for every other mode.
 */
package com.bravodex.radarflow.cs2java;

public final class FlowCalcConsumer implements functions.ValueConsumer {
    public final int mode;
    public final com.bravodex.radarflow.cs2java.FlowCalculation calculation;

    /**
     * Takes the calculation first and the mode second, the reverse of the Bound classes' order, so
     * arguments must not be swapped.
     */
    public FlowCalcConsumer(
            final com.bravodex.radarflow.cs2java.FlowCalculation calculation,
            final int mode) {
        this.mode = mode;
        this.calculation = calculation;
    }

    @java.lang.Override
    public final void accept(final java.lang.Object value) {
        switch (this.mode) {
            case 0:
                FlowCalculation.updateDepthSum(this.calculation, (java.math.BigDecimal) value);
                return;
            // Any nonzero mode ends here, and control falls out of the switch without a return.
            default:
                FlowCalculation.updateQSum(this.calculation, (java.math.BigDecimal) value);
        }
    }
}
