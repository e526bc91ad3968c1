/*
 * Value consumer that, for mode 0, feeds a BigDecimal into a FlowCalculation's width sum. For any
 * other mode it passes a Long to MesureFragment.restoreLines. The target must match the mode.
 */
package com.bravodex.radarflow.cs2java;

import com.bravodex.radarflow.mesure.MesureFragment;

public final class BoundConsumer implements functions.ValueConsumer {
    public final int mode;
    public final java.lang.Object target;

    public BoundConsumer(
            final int mode,
            final java.lang.Object target) {
        this.mode = mode;
        this.target = target;
    }

    @java.lang.Override
    public final void accept(final java.lang.Object value) {
        switch (this.mode) {
            case 0:
                FlowCalculation.updateWidthSum((com.bravodex.radarflow.cs2java.FlowCalculation) this.target, (java.math.BigDecimal) value);
                return;
            default:
                // Any nonzero mode, negatives included, reaches here, so the value must be a Long
                // rather than a BigDecimal.
                MesureFragment.restoreLines((com.bravodex.radarflow.mesure.MesureFragment) this.target, (java.lang.Long) value);
                return;
        }
    }
}
