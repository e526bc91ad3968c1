/*
 * Combiner over BigDecimals that is also an MPAndroidChart value formatter. combine takes
 * FlowCalculation.larger for mode 1 and returns the sum for every other mode, negatives included.
 */
package com.bravodex.radarflow.cs2java;

import com.bravodex.radarflow.section.SectionFragment;

public final class ModeFormattedAdder implements functions.Combiner, com.github.mikephil.charting.formatter.IValueFormatter {
    public final int mode;

    public ModeFormattedAdder(
            final int mode) {
        this.mode = mode;
    }

    @java.lang.Override
    public final java.math.BigDecimal combine(final java.lang.Object left, final java.lang.Object right) {
        switch (this.mode) {
            case 0:
                return ((java.math.BigDecimal) left).add((java.math.BigDecimal) right);
            case 1:
                return FlowCalculation.larger((java.math.BigDecimal) left, (java.math.BigDecimal) right);
            // Same sum as mode 0, so only mode 1 behaves differently.
            default:
                return ((java.math.BigDecimal) left).add((java.math.BigDecimal) right);
        }
    }

    @java.lang.Override
    public final java.lang.String getFormattedValue(final float value, final com.github.mikephil.charting.data.Entry entry, final int dataSetIndex, final com.github.mikephil.charting.utils.ViewPortHandler viewPortHandler) {
        // The chart calls this for each drawn value label. All four arguments pass straight to
        // SectionFragment.formatSpeedLabel, and mode plays no part.
        return SectionFragment.formatSpeedLabel(value, entry, dataSetIndex, viewPortHandler);
    }
}
