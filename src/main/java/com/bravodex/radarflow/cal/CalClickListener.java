/*
 * Routes a click to one of four handlers by kind, each through its onClick: 0 DeviceCalActivity, 1
 * EditCoeDialogFragment, 2 EditStationDialogFragment, and any other kind TimesDialogFragment.
 */
package com.bravodex.radarflow.cal;

import android.view.View;

import com.bravodex.radarflow.dialogfragment.EditCoeDialogFragment;
import com.bravodex.radarflow.dialogfragment.EditStationDialogFragment;
import com.bravodex.radarflow.dialogfragment.TimesDialogFragment;

public final class CalClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public CalClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        // The target must match the kind or the cast throws ClassCastException; DeviceCalActivity
        // passes kind 0 with itself for btnSave.
        switch (kind) {
            case 0:
                ((DeviceCalActivity) target).onClick(v);
                return;
            case 1:
                ((EditCoeDialogFragment) target).onClick(v);
                return;
            case 2:
                ((EditStationDialogFragment) target).onClick(v);
                return;
            default:
                ((TimesDialogFragment) target).onClick(v);
        }
    }
}
