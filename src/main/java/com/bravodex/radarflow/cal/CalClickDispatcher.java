/*
 * Routes a click to one of three targets by kind: 0 to DeviceCalActivity.onClick, 1 to
 * EditSectionDialogFragment.onClick, and any other kind to TimesSearchDialogFragment.back.
 */
package com.bravodex.radarflow.cal;

import android.view.View;

import com.bravodex.radarflow.dialogfragment.EditSectionDialogFragment;
import com.bravodex.radarflow.dialogfragment.TimesSearchDialogFragment;

public final class CalClickDispatcher implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public CalClickDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // DeviceCalActivity registers kind 0 on btnCancle2, so its onClick receives that button's
        // view and id.
        switch (kind) {
            case 0:
                ((DeviceCalActivity) target).onClick(view);
                return;
            case 1:
                ((EditSectionDialogFragment) target).onClick(view);
                return;
            default:
                ((TimesSearchDialogFragment) target).back(view);
        }
    }
}
