/*
 * RxJava consumer that routes each emitted value by type: 0 passes a List to
 * BtController.setBleScanResult, and any other type passes a Long to DeviceFragment.sendReadTick.
 * Both arg and p are cast per call.
 */
package com.bravodex.radarflow.device;

import io.reactivex.functions.Consumer;

import java.util.List;

public final class DeviceDispatchConsumer implements Consumer<Object> {
    public final int type;
    public final Object arg;

    public DeviceDispatchConsumer(int type, Object arg) {
        this.type = type;
        this.arg = arg;
    }

    @Override
    public final void accept(Object p) {
        switch (this.type) {
            case 0:
                BtController.setBleScanResult((BtController) this.arg, (List) p);
                return;
            default:
                ((DeviceFragment) this.arg).sendReadTick((Long) p);
                return;
        }
    }
}
