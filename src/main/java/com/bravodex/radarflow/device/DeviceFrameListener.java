/*
 * One adapter serves two callbacks on a single untyped target: frames from a FrameParser go to
 * DeviceFragment.handleFrame, and permission rationale requests go to
 * SplashActivity.requestPhoneRationale. Each method casts target, so an instance works only for
 * the callback its target matches.
 */
package com.bravodex.radarflow.device;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.UtilsTransActivity;
import com.bravodex.radarflow.other.SplashActivity;

public final class DeviceFrameListener implements FrameReceivedListener, PermissionUtils.OnRationaleListener {
    public final Object target;

    public DeviceFrameListener(Object target) {
        this.target = target;
    }

    @Override
    public final void onFrameReceived(byte commandType, byte[] dataBytes) {
        ((DeviceFragment) this.target).handleFrame(commandType, dataBytes);
    }

    @Override
    public final void rationale(UtilsTransActivity transActivity, PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
        SplashActivity.requestPhoneRationale((SplashActivity) this.target, transActivity, shouldRequest);
    }
}
