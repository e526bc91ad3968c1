package com.bravodex.radarflow.device;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.UtilsTransActivity;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;

/**
 * Each interface method casts target to a different type: Observable for subscribe,
 * ObservableEmitter for accept, and DeviceMenuListener for rationale. An instance works only for the
 * method that matches its target.
 */
public final class DeviceRationaleConsumer implements PermissionUtils.OnRationaleListener, ObservableOnSubscribe<byte[]>, Consumer<Object> {
    public final Object target;

    public DeviceRationaleConsumer(Object target) {
        this.target = target;
    }

    @Override
    public final void subscribe(ObservableEmitter<byte[]> listener) {
        BtController.forwardToSubscriber((Observable<byte[]>) this.target, listener);
    }

    @Override
    public final void accept(Object p0) {
        // p0 must be a byte[], and target an ObservableEmitter.
        ((ObservableEmitter<byte[]>) this.target).onNext((byte[]) p0);
    }

    @Override
    public final void rationale(UtilsTransActivity activity, PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
        ((DeviceMenuListener) this.target).showBluetoothRationale(activity, shouldRequest);
    }

}
