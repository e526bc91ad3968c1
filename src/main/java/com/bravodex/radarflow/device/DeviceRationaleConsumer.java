package com.bravodex.radarflow.device;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.UtilsTransActivity;

import d6.i_2;
import d6.j_2;
import d6.k_2;

import h6.e_2;

import q6.h_2;

/**
 * Each interface method casts target to a different type: i_2 for a, j_2 and h_2.a_2 for accept,
 * and DeviceFragment$5 for rationale. An instance works only for the method that matches its
 * target.
 */
public final class DeviceRationaleConsumer implements PermissionUtils.OnRationaleListener, k_2, e_2 {
    public final Object target;

    public DeviceRationaleConsumer(Object target) {
        this.target = target;
    }

    @Override
    public final void a(h_2.a_2 listener) {
        BtController.forwardToSubscriber((i_2) this.target, listener);
    }

    @Override
    public final void accept(Object p0) {
        // p0 must be a byte[], and target must be both j_2 and h_2.a_2.
        j_2 emitter = (j_2) this.target;
        ((h_2.a_2) emitter).c((byte[]) p0);
    }

    @Override
    public final void rationale(UtilsTransActivity activity, PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
        DeviceFragment$5.forwardShowBluetoothRationale((DeviceFragment$5) this.target, activity, shouldRequest);
    }

}
