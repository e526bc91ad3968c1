/*
 * Reads the depth typed into the calibration dialog and, when it parses, sends the calibration
 * command through the device pane.
 */
package com.bravodex.radarflow.device;

import com.blankj.utilcode.util.ToastUtils;

import com.dou361.dialogui.listener.DialogUIListener;

class DepthCalibrationListener extends DialogUIListener {
    final DeviceMenuListener outer;
    public DepthCalibrationListener(DeviceMenuListener outer){
        super();
        this.outer=outer;
    }
    /**
     * Input is the instrument water depth, sent as-is; the device replies with command 36.
     * Non-numeric input sends nothing.
     */
    @Override
    public void onGetInput(CharSequence input1, CharSequence input2) {
        super.onGetInput(input1, input2);
        try {
            // parseFloat trims surrounding spaces and accepts forms such as "1e1"; empty or
            // non-numeric text throws and lands in the catch.
            float depth = Float.parseFloat(input1.toString());
            outer.fragment.toSendCMD(Cmd.INSTANCE.getCalibrate_CMD(depth));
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
