/*
 * Takes the speed correction factor typed into the device pane's dialog, applies it to the pane
 * and stores it under SpKey.DEVICE_SPEED_COE for later sessions.
 */
package com.bravodex.radarflow.device;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bravodex.radarflow.SpKey;

import com.dou361.dialogui.listener.DialogUIListener;

class SpeedCoeListener extends DialogUIListener {
    final DeviceMenuListener outer;
    public SpeedCoeListener(DeviceMenuListener outer){
        super();
        this.outer=outer;
    }
    /**
     * The factor changes in memory and in storage and applies to the next 0x03 frame. Invalid
     * input keeps the previous value.
     */
    @Override
    public void onGetInput(CharSequence input1, CharSequence input2) {
        super.onGetInput(input1, input2);
        try {
            // The field is assigned only after parsing succeeds, so a failed parse changes neither
            // memory nor storage.
            outer.fragment.speedCoe = Float.parseFloat(input1.toString());
            // The true argument commits synchronously rather than applying in the background.
            SPUtils.getInstance().put(SpKey.DEVICE_SPEED_COE, outer.fragment.speedCoe, true);
        } catch (NumberFormatException e) {
            ToastUtils.showLong("输入有误");
        }
    }

    @Override
    public void onPositive() {

    }

    @Override
    public void onNegative() {

    }
}
