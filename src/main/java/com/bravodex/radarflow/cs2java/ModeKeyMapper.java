/*
 * Mapper that picks one value from each item by mode. Mode 0 asks FlowCalculation for an
 * LradarPointItem's point velocity. Mode 1 reads a SpeedPoint's stage. Every other mode returns a
 * BleEvent's value field.
 */
package com.bravodex.radarflow.cs2java;

import java.util.UUID;

public final class ModeKeyMapper implements functions.Mapper {
    public final int mode;

    public ModeKeyMapper(
            final int mode) {
        this.mode = mode;
    }

    @java.lang.Override
    public final java.lang.Object apply(final java.lang.Object item) {
        switch (this.mode) {
            case 0:
                // Goes through FlowCalculation.getPointVel rather than the item's own getter.
                return FlowCalculation.getPointVel((com.bravodex.radarflow.cs2java.LradarPointItem) item);
            case 1:
                return ((com.bravodex.radarflow.cs2java.SpeedPoint) item).getStage();
            default:
                {
                    events.BleEvent event = (events.BleEvent) item;
                    UUID uuid = v4.BleSession.DEFAULT_UUID;
                    // Reads the public field directly, so item must be a BleEvent.
                    return event.value;
                }
        }
    }
}
