package com.bravodex.radarflow;

import android.view.View;

import com.bravodex.radarflow.cal.DeviceCalActivity;
import com.bravodex.radarflow.dialogfragment.EditCoeDialogFragment;

// Dispatches the click to the handler selected by type.
public final class ActionClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public ActionClickListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Type 1 needs a DeviceCalActivity target. Any other value falls to the default branch, so
        // the target must then be an EditCoeDialogFragment.
        switch (type) {
            case 1:
                ((DeviceCalActivity) target).onClick(view);
                break;
            default:
                ((EditCoeDialogFragment) target).onClick(view);
                break;
        }
    }
}
