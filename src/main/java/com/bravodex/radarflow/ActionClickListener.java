package com.bravodex.radarflow;

import android.view.View;

import com.bravodex.radarflow.cal.DeviceCalActivity;
import com.bravodex.radarflow.dialogfragment.EditCoeDialogFragment;

// Dispatches the click to the handler selected by type.
public final class ActionClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public ActionClickListener(int type, Object obj) {
        this.type = type;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        Object obj = this.target;
        // Type 1 needs a DeviceCalActivity target. Any other value falls to the default branch, so
        // the target must then be an EditCoeDialogFragment.
        switch (type) {
            case 1:
                ((DeviceCalActivity) obj).onClick(view);
                break;
            default:
                ((EditCoeDialogFragment) obj).onClick(view);
                break;
        }
    }
}
