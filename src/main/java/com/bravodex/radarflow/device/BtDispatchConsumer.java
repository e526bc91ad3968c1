package com.bravodex.radarflow.device;

import com.polidea.rxandroidble2.RxBleConnection;

import io.reactivex.functions.Consumer;

/**
 * Type 0 needs arg to be a BtScanListener and p a Long. Any other type needs a BtConnectListener
 * and an RxBleConnectionState. Casts run in accept, so a wrong pairing throws ClassCastException
 * there.
 */
public final class BtDispatchConsumer implements Consumer<Object> {
    public final int type;
    public final BtController controller;
    public final Object arg;

    public BtDispatchConsumer(BtController controller, Object arg, int type) {
        this.type = type;
        this.controller = controller;
        this.arg = arg;
    }

    @Override
    public final void accept(Object p) {
        switch (this.type) {
            case 0:
                BtController.registerAndStartDiscovery(this.controller, (BtController.BtScanListener) this.arg, (Long) p);
                return;
            default:
                BtController.onConnectionStateChanged(this.controller, (BtController.BtConnectListener) this.arg, (RxBleConnection.RxBleConnectionState) p);
                return;
        }
    }
}
