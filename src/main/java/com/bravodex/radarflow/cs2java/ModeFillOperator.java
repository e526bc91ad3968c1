/*
 * Combiner choosing between two BigDecimals, with FlowCalculation.max for mode 0 and
 * FlowCalculation.greater for every other mode. The same class also acts as an MPAndroidChart fill
 * formatter.
 */
package com.bravodex.radarflow.cs2java;

import com.bravodex.radarflow.section.SectionFragment;

public final class ModeFillOperator implements functions.Combiner, com.github.mikephil.charting.formatter.IFillFormatter {
    public final int mode;

    public ModeFillOperator(
            final int mode) {
        this.mode = mode;
    }

    @java.lang.Override
    public final java.math.BigDecimal combine(final java.lang.Object left, final java.lang.Object right) {
        switch (this.mode) {
            case 0:
                return FlowCalculation.max((java.math.BigDecimal) left, (java.math.BigDecimal) right);
            default:
                return FlowCalculation.greater((java.math.BigDecimal) left, (java.math.BigDecimal) right);
        }
    }

    @java.lang.Override
    public final float getFillLinePosition(
            final com.github.mikephil.charting.interfaces.datasets.ILineDataSet iLineDataSet,
            final com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider lineDataProvider) {
        // MPAndroidChart asks for the y value that a filled line area extends to. The answer comes
        // from SectionFragment.sectionMinY, whatever the mode.
        return SectionFragment.sectionMinY(iLineDataSet, lineDataProvider);
    }
}
