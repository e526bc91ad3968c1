/*
 * Callback for the permanent location-denial dialog: its single button sends the user to this
 * app's system settings page, where the permission can be switched on by hand.
 */
package com.bravodex.radarflow.device;

import com.blankj.utilcode.util.PermissionUtils;

import com.dou361.dialogui.listener.DialogUIListener;

class AppSettingsListener extends DialogUIListener {
    final LocationPermissionCallback outer;
    public AppSettingsListener(LocationPermissionCallback outer){
        this.outer=outer;
    }
    @Override
    public void onPositive() {

    }

    /**
     * The dialog has only a negative button, so that button opens this app's settings page.
     */
    @Override
    public void onNegative() {
        //去设置页面手动开启权限
        PermissionUtils.launchAppDetailsSettings();
    }
}
