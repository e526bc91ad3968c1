package com.bravodex.radarflow;

import com.bravodex.radarflow.cal.DeviceCalActivity;
import com.syvoria.common.rxComponet.RxActivity;

/**
 * Runs one of two UI updates chosen by kind. Kind 0 needs a NewSpeedLineActivity with a Float. Any
 * other kind needs a DeviceCalActivity with a Double, or the casts fail when it runs.
 */
public final class ActionRunnable implements Runnable {
    public final RxActivity target;
    public final Number value;
    public final int kind;

    public ActionRunnable(RxActivity rxActivity, Number number, int i) {
        this.kind = i;
        this.target = rxActivity;
        this.value = number;
    }

    @Override
    public final void run() {
        int i = this.kind;
        Number number = this.value;
        RxActivity rxActivity = this.target;
        switch (i) {
            case 0:
                NewSpeedLineActivity.applyFloatValue((NewSpeedLineActivity) rxActivity, (Float) number);
                return;
            default:
                DeviceCalActivity.callUpdateCalibrationText((DeviceCalActivity) rxActivity, (Double) number);
        }
    }
}
