/*
 * Routes a long click by type: 0 goes to DeviceFragment.toggleCounter, and any other value to
 * AboutActivity.onLongClick. The target's boolean comes back unchanged, so the target decides
 * whether the long click is consumed.
 */
package com.bravodex.radarflow.device;

import android.view.View;

import com.bravodex.radarflow.other.AboutActivity;

public final class DeviceLongClickListener implements View.OnLongClickListener {
    public final int type;
    public final Object target;

    public DeviceLongClickListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final boolean onLongClick(View v) {
        switch (this.type) {
            case 0:
                return ((DeviceFragment) this.target).toggleCounter(v);
            default:
                return ((AboutActivity) this.target).onLongClick(v);
        }
    }
}
