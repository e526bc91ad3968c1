/*
 * Mapper dispatching on mode to one of four conversions. Mode 0 gets an LradarPointItem's area
 * through FlowCalculation.getXsa, mode 1 reads a SpeedPoint's stage, mode 2 maps a scan event
 * through BtController, and any other mode calls BtController.prepareSource on a reactive source.
 */
package com.bravodex.radarflow.cs2java;

import com.bravodex.radarflow.device.BtController;

public final class ModeStageMapper implements functions.Mapper {
    public final int mode;

    public ModeStageMapper(
            final int mode) {
        this.mode = mode;
    }

    @java.lang.Override
    public final java.lang.Object apply(final java.lang.Object item) {
        switch (this.mode) {
            case 0:
                return FlowCalculation.getXsa((com.bravodex.radarflow.cs2java.LradarPointItem) item);
            case 1:
                return ((com.bravodex.radarflow.cs2java.SpeedPoint) item).getStage();
            case 2:
                return BtController.mapScanEvent((scan.ScanEvent) item);
            // Modes of 3 and above, and negatives, all call prepareSource.
            default:
                return BtController.prepareSource((reactive.Source) item);
        }
    }
}
