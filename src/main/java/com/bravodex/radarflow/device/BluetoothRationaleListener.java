/*
 * Links the location rationale dialog to PermissionUtils. One is made for each rationale, holding
 * that request's ShouldRequest, and whichever button fires tells the pending request whether to
 * ask the system again.
 */
package com.bravodex.radarflow.device;

import com.blankj.utilcode.util.PermissionUtils;

import com.dou361.dialogui.listener.DialogUIListener;

class BluetoothRationaleListener extends DialogUIListener {
    final DeviceMenuListener outer;
    final PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest;
    public BluetoothRationaleListener(DeviceMenuListener outer,PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest){
        super();
        this.outer=outer;
        this.shouldRequest=shouldRequest;
    }
    /**
     * The rationale dialog has only a positive button, which asks the system for the permission
     * again.
     */
    @Override
    public void onPositive() {
        shouldRequest.again(true);
    }

    @Override
    public void onNegative() {
        // again(false) declines to ask again, so no system prompt follows.
        shouldRequest.again(false);

    }
}
