/*
 * Continues the scan flow after the location permission request. A grant scans only when the
 * location service is on, otherwise it offers the location settings; a permanent denial points to
 * the app settings page.
 */
package com.bravodex.radarflow.device;

import android.provider.Settings;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.Utils;
import com.dou361.dialogui.DialogUIUtils;

import java.util.List;

/**
 * 权限
 */
class LocationPermissionCallback implements PermissionUtils.FullCallback {
    /**
     * The menu listener that started the request; it is the route to the device pane.
     */
    final DeviceMenuListener outer;

    public LocationPermissionCallback(DeviceMenuListener outer){
        this.outer=outer;
    }
    /**
     * Scanning needs the location service switched on as well as the permission. If the setting is
     * missing, the prompt is shown instead of a scan.
     */
    @Override
    public void onGranted(@NonNull List<String> permissionsGranted) {
        //检查手机定位服务是否开启
        boolean locationEnabled = false;
        try {
            // getInt throws SettingNotFoundException when the setting is absent, leaving
            // locationEnabled false, so the prompt is shown.
            int locationMode = Settings.Secure.getInt(Utils.getApp().getContentResolver(), Settings.Secure.LOCATION_MODE);
            // Any mode other than off counts as enabled.
            locationEnabled = locationMode != Settings.Secure.LOCATION_MODE_OFF;
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        if (locationEnabled) {
            outer.fragment.toStartScan();
        } else {
            //定位服务未开启
            DialogUIUtils.showAlert(outer.fragment.getActivity(), "提示", "手机定位服务未开启，无法使用蓝牙，是否前往开启？", "", "", "去开启", "", false, true, new LocationSettingsListener(this))
                    .show();
        }
    }

    /**
     * Only a permanent denial shows a dialog; an ordinary denial does nothing.
     */
    @Override
    public void onDenied(@NonNull List<String> permissionsDeniedForever, @NonNull List<String> permissionsDenied) {
        if (!permissionsDeniedForever.isEmpty()) {
            //已经拒绝了权限，需要回到设置界面进行权限设置
            DialogUIUtils.showAlert(outer.fragment.getActivity(), "提示", "系统默认拒绝了定位权限，请在设置中开启", "", "", "", "去设置", false, false, new AppSettingsListener(this)
            ).show();
        }
    }
}
