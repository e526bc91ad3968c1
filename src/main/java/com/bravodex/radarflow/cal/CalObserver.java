package com.bravodex.radarflow.cal;

import androidx.lifecycle.Observer;

import com.bravodex.radarflow.data.pointDevice.ItemData;
import com.bravodex.radarflow.device.DeviceFragment;
import com.bravodex.radarflow.device.DeviceTestActivity;

/**
 * Routes LiveData values by kind. Kind 0 expects Double, 1 expects byte[], and others expect
 * ItemData, each with its matching target type.
 */
public final class CalObserver implements Observer {
    public final Object target;
    public final int kind;

    public CalObserver(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.kind;
        Object target = this.target;
        switch (i) {
            case 0:
                DeviceCalActivity.callStoreSlope((DeviceCalActivity) target, (Double) obj);
                return;
            case 1:
                ((DeviceFragment) target).toSendCMD((byte[]) obj);
                return;
            default:
                DeviceTestActivity.dispatchDeviceData((DeviceTestActivity) target, (ItemData) obj);
        }
    }
}
