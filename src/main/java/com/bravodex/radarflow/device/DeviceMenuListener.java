/*
 * Runs the device pane's function menu. Each position either starts a permission-gated scan, sends
 * a command through the fragment, opens a dialog whose listener sends or stores a value, or opens
 * the calibration screen. The helper listeners keep this object as outer and reach DeviceFragment
 * through its field, so it links the dialogs to the pane.
 */
package com.bravodex.radarflow.device;

import android.annotation.SuppressLint;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UtilsTransActivity;
import com.dou361.dialogui.DialogUIUtils;
import com.dou361.dialogui.listener.DialogUIItemListener;
import com.bravodex.radarflow.cal.DeviceCalActivity;

/**
 * Handles the function menu; positions follow the tieBeans order in DeviceFragment.onCreate.
 */
class DeviceMenuListener extends DialogUIItemListener {
    /**
     * The pane this menu serves; helper listeners reach its commands and fields through here.
     */
    final DeviceFragment fragment;

    public DeviceMenuListener(DeviceFragment fragment){
        this.fragment=fragment;
    }
    void showBluetoothRationale(UtilsTransActivity activity, PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
        // The dialog is shown on the transparent activity PermissionUtils supplies for the
        // rationale, not on the pane's activity.
        DialogUIUtils.showAlert(
                activity,
                "提示", "使用蓝牙必须授权位置权限", "",
                "", "我知道了", "", false, false,
                new BluetoothRationaleListener(this, shouldRequest)).show();
    }
    @Override
    @SuppressLint("ResourceType")
    public void onItemClick(CharSequence name, int pos) {
        // Position 0 only requests location permission; the scan starts from LocationPermissionCallback
        // once permission is granted and location is on.
        switch (pos) {
            case 0:
                //申请定位权限
                PermissionUtils.permission("LOCATION")
                        .rationale((activity, shouldRequest) -> showBluetoothRationale(activity, shouldRequest))
                        .callback(new LocationPermissionCallback(this))
                        .request();

                break;
            case 1:
                //断开连接
                fragment.toSendCMD(Cmd.INSTANCE.getSTOP_CMD());
                fragment.toDisConnect();
                break;
            case 2: {
                //校准
                DialogUIUtils.showAlert(fragment.getActivity(), "", "请输入仪器水深", "0", "", "确定", "取消", true, true, new DepthCalibrationListener(this)).show();
                break;
            }
            case 3: {
                //标定
                ActivityUtils.startActivity(DeviceCalActivity.class);
                break;
            }
            case 4: {
                //流速修正系数
                DialogUIUtils.showAlert(fragment.getActivity(), "", "请输入流速修正系数", String.valueOf(fragment.speedCoe), "", "确定", "取消", true, true, new SpeedCoeListener(this)).show();
                break;
            }
            case 6: {
                // Positions 6 and 7 send the open and close commands as they are, with no dialog.
                fragment.toSendCMD(Cmd.INSTANCE.getOpen_dis_CMD());
                break;
            }
            case 7: {
                fragment.toSendCMD(Cmd.INSTANCE.getClose_dis_CMD());
                break;
            }
            case 5: {
                //设置参考电导
                ToastUtils.showShort("读取参考电导中");
                // The flag must be set before the read, so that the 38 reply opens the edit
                // dialog.
                fragment.changeConductanceDialog = true;
                fragment.toSendCMD(Cmd.INSTANCE.getREAD_REF_CONDUCTANCE_CMD());
                break;
            }

        }
    }
}
