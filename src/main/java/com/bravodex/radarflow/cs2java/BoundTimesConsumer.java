package com.bravodex.radarflow.cs2java;

import com.bravodex.radarflow.dialogfragment.TimesDialogFragment;

/**
 * Consumer dispatching on mode. Modes 0 and 1 pass a BigDecimal to FlowCalculation's XSA and
 * VELMAX updates. Every other mode forwards a Long tick to a TimesDialogFragment.
 */
public final class BoundTimesConsumer implements functions.ValueConsumer {
    public final int mode;
    public final java.lang.Object target;

    public BoundTimesConsumer(
            final int mode,
            final java.lang.Object target) {
        this.mode = mode;
        this.target = target;
    }

    @java.lang.Override
    public final void accept(final java.lang.Object value) {
        // target must match the branch: a FlowCalculation for 0 and 1, and a TimesDialogFragment
        // otherwise.
        switch (this.mode) {
            case 0:
                FlowCalculation.updateXSA((com.bravodex.radarflow.cs2java.FlowCalculation) this.target, (java.math.BigDecimal) value);
                return;
            case 1:
                FlowCalculation.updateVELMAX((com.bravodex.radarflow.cs2java.FlowCalculation) this.target, (java.math.BigDecimal) value);
                return;
            default:
                // Values of 2 and above, and negatives, all land in this branch.
                TimesDialogFragment.onTimerTick((com.bravodex.radarflow.dialogfragment.TimesDialogFragment) this.target, (java.lang.Long) value);
                return;
        }
    }
}
