package com.bravodex.radarflow;

import com.bravodex.radarflow.cal.DeviceCalActivity;
import com.syvoria.common.rxComponet.RxActivity;

/**
 * Shows the calibration read back: the target must be a DeviceCalActivity and the value a Double,
 * or the casts fail when it runs. kind is no longer read.
 */
public final class ActionRunnable implements Runnable {
    public final RxActivity target;
    public final Number value;
    public final int kind;

    public ActionRunnable(RxActivity target, Number value, int kind) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public final void run() {
        DeviceCalActivity.callUpdateCalibrationText((DeviceCalActivity) this.target, (Double) this.value);
    }
}
