/*
 * Consumer and condition keyed by mode. In accept, 0 computes width parts over a list, 2 logs a
 * scan error, 3 shows a disconnect toast, and 1 or any other value logs a scan event. test ignores
 * mode and keeps only the items that FlowCalculation.isNonNegativeVel accepts.
 */
package com.bravodex.radarflow.cs2java;

import com.bravodex.radarflow.device.BtController;

public final class ModeConsumerPredicate implements functions.ValueConsumer, functions.Condition {
    public final int mode;

    public ModeConsumerPredicate(
            final int mode) {
        this.mode = mode;
    }

    @java.lang.Override
    public final void accept(final java.lang.Object item) {
        switch (this.mode) {
            case 0:
                FlowCalculation.computeWidthParts((java.util.List) item);
                return;
            case 2:
                BtController.logScanError((java.lang.Throwable) item);
                return;
            case 3:
                BtController.showDisconnectToast((java.lang.Throwable) item);
                return;
            default:
                {
                    // The cast makes any item that is not a ScanEvent throw before logging, and
                    // the array supplies the single format argument.
                    java.lang.Object[] args = {(scan.ScanEvent) item};
                    logging.DebugLog.log("%s", args);
                    return;
                }
        }
    }

    @java.lang.Override
    public final boolean test(final java.lang.Object item) {
        // Behaves the same for every mode, and item must be an LradarPointItem.
        return FlowCalculation.isNonNegativeVel((com.bravodex.radarflow.cs2java.LradarPointItem) item);
    }
}
