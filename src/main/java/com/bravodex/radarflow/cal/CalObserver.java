/*
 * Dispatches observed values by kind: 0 stores a Double as DeviceCalActivity's slope, 1 sends a
 * byte array through DeviceFragment.toSendCMD, and any other kind passes ItemData to
 * DeviceTestActivity.dispatchDeviceData.
 */
package com.bravodex.radarflow.cal;

import androidx.lifecycle.Observer;

import com.bravodex.radarflow.data.pointDevice.ItemData;
import com.bravodex.radarflow.device.DeviceFragment;
import com.bravodex.radarflow.device.DeviceTestActivity;

public final class CalObserver implements Observer {
    public final Object target;
    public final int kind;

    public CalObserver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object value) {
        switch (kind) {
            case 0:
                // DeviceCalActivity uses this on "device_data_k". It only stores the value, and
                // the label is redrawn later when the intercept arrives.
                DeviceCalActivity.callStoreSlope((DeviceCalActivity) target, (Double) value);
                return;
            case 1:
                ((DeviceFragment) target).toSendCMD((byte[]) value);
                return;
            default:
                DeviceTestActivity.dispatchDeviceData((DeviceTestActivity) target, (ItemData) value);
        }
    }
}
