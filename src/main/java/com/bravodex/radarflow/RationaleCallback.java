/*
 * Relays the user's answer from the permission-rationale dialog to the pending permission request:
 * the positive button continues the request, and the negative button cancels it and then closes
 * the splash screen it belongs to.
 */
package com.bravodex.radarflow;

import com.blankj.utilcode.util.PermissionUtils;
import com.dou361.dialogui.listener.DialogUIListener;

public final class RationaleCallback extends DialogUIListener {
    public final SplashActivity activity;
    public final PermissionUtils.OnRationaleListener.ShouldRequest request;

    public RationaleCallback(SplashActivity activity, PermissionUtils.OnRationaleListener.ShouldRequest request) {
        this.activity = activity;
        this.request = request;
    }

    @Override
    public final void onNegative() {
        // Cancelling comes before finishing so the permission request is settled before the
        // activity goes away.
        request.again(false);
        activity.finish();
    }

    @Override
    public final void onPositive() {
        request.again(true);
    }
}
