package com.bravodex.radarflow.cal;

import android.view.View;

import com.bravodex.radarflow.dialogfragment.EditSectionDialogFragment;
import com.bravodex.radarflow.dialogfragment.TimesSearchDialogFragment;

/**
 * Kind 0 and 1 forward to the target's onClick, and other kinds call back(). The target must have
 * the type its kind expects.
 */
public final class CalClickDispatcher implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public CalClickDispatcher(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                ((DeviceCalActivity) obj).onClick(view);
                return;
            case 1:
                ((EditSectionDialogFragment) obj).onClick(view);
                return;
            default:
                ((TimesSearchDialogFragment) obj).back(view);
        }
    }
}
