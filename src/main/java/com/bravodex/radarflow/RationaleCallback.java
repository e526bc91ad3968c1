package com.bravodex.radarflow;

import androidx.fragment.app.q_2;

import com.blankj.utilcode.util.PermissionUtils;

public final class RationaleCallback extends q_2 {
    public final SplashActivity activity;
    public final PermissionUtils.OnRationaleListener.ShouldRequest request;

    public RationaleCallback(SplashActivity activity, PermissionUtils.OnRationaleListener.ShouldRequest request) {
        this.activity = activity;
        this.request = request;
    }

    @Override
    public final void r() {
        request.again(false);
        activity.finish();
    }

    @Override
    public final void s() {
        request.again(true);
    }
}
