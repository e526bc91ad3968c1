/*
 * Mapper whose behaviour is chosen by mode. Mode 0 hands a map entry to
 * FlowCalculation.subtractFromAvgZ. Mode 1 sets up a read channel on a BtController for a
 * notification stream. Any other mode wraps a reactive source with an adapter around a callback.
 * target must hold the type its mode expects.
 */
package com.bravodex.radarflow.cs2java;

import com.bravodex.radarflow.device.BtController;

import java.util.UUID;

public final class BoundApplier implements functions.Mapper {
    public final int mode;
    public final java.lang.Object target;

    public BoundApplier(
            final int mode,
            final java.lang.Object target) {
        this.mode = mode;
        this.target = target;
    }

    @java.lang.Override
    public final java.lang.Object apply(final java.lang.Object item) {
        // mode and target never change after construction, so each instance always takes the same
        // branch.
        switch (this.mode) {
            case 0:
                return FlowCalculation.subtractFromAvgZ((com.bravodex.radarflow.cs2java.FlowCalculation) this.target, (java.util.AbstractMap.SimpleEntry) item);
            case 1:
                return BtController.setupReadChannel((com.bravodex.radarflow.device.BtController) this.target, (ble.NotificationStream) item);
            default:
                {
                    reactive.Callback callback = (reactive.Callback) this.target;
                    reactive.Source source = (reactive.Source) item;
                    UUID uuid = v4.BleSession.DEFAULT_UUID;
                    // Every call builds a new adapter and a new MappedSource, so each incoming
                    // source gets its own wrapper over the same callback.
                    adapters.CallbackAdapter adapter = new adapters.CallbackAdapter(callback);
                    return new operators.MappedSource<>(source, adapter);
                }
        }
    }
}
