/*
 * Routes one value callback to one of two handlers by kind: kind 0 casts target to m5.i_2 and
 * passes a Throwable to NewSpeedLineActivity.onDialogError, and any other kind passes a BigDecimal
 * to FlowCalculation.acceptResult.
 */
package com.bravodex.radarflow;

import com.bravodex.radarflow.cs2java.FlowCalculation;

import java.math.BigDecimal;

public final class ResultConsumer implements h6.e_2 {
    public final Object target;
    public final int kind;

    public ResultConsumer(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // h6.e_2
    public final void accept(Object obj) {
        int i = this.kind;
        Object target = this.target;
        switch (i) {
            case 0:
                NewSpeedLineActivity.onDialogError((m5.i_2) target, (Throwable) obj);
                return;
            default:
                FlowCalculation.acceptResult((FlowCalculation) target, (BigDecimal) obj);
        }
    }
}
