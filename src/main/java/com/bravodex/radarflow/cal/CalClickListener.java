package com.bravodex.radarflow.cal;

import android.view.View;

import com.bravodex.radarflow.dialogfragment.EditCoeDialogFragment;
import com.bravodex.radarflow.dialogfragment.EditStationDialogFragment;
import com.bravodex.radarflow.dialogfragment.TimesDialogFragment;

/**
 * One listener class is shared by several screens, and kind selects the target type. A kind that
 * mismatches the target throws ClassCastException on click.
 */
public final class CalClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public CalClickListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View v) {
        int i = this.kind;
        Object obj = this.target;
        // Every case returns, so only one handler runs per click.
        switch (i) {
            case 0:
                ((DeviceCalActivity) obj).onClick(v);
                return;
            case 1:
                ((EditCoeDialogFragment) obj).onClick(v);
                return;
            case 2:
                ((EditStationDialogFragment) obj).onClick(v);
                return;
            default:
                ((TimesDialogFragment) obj).onClick(v);
        }
    }
}
