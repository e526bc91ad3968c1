/*
 * Routes a view click to one of two activities by type: 0 goes to DeviceTestActivity's search
 * handler, and any other value goes to FileSearchActivity.onClick. The cast runs on each click, so
 * a mismatched activity throws ClassCastException then.
 */
package com.bravodex.radarflow.device;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.bravodex.radarflow.other.FileSearchActivity;

public final class DeviceClickListener implements View.OnClickListener {
    public final int type;
    public final AppCompatActivity target;

    public DeviceClickListener(AppCompatActivity activity, int type) {
        this.type = type;
        this.target = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                DeviceTestActivity.dispatchSearchClick((DeviceTestActivity) this.target, view);
                return;
            default:
                ((FileSearchActivity) this.target).onClick(view);
                return;
        }
    }
}
