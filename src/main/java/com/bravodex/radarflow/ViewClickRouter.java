package com.bravodex.radarflow;

import android.view.View;

import com.bravodex.radarflow.cal.DeviceCalActivity;
import com.bravodex.radarflow.dialogfragment.EditSectionDialogFragment;
import com.bravodex.radarflow.dialogfragment.TimesDialogFragment;
import com.bravodex.radarflow.dialogfragment.TimesSearchDialogFragment;
import com.bravodex.radarflow.other.FileSearchActivity;

// Dispatches the click to the handler selected by type.
public final class ViewClickRouter implements View.OnClickListener {
    public final int type;
    public final Object target;

    public ViewClickRouter(int type, Object obj) {
        this.type = type;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        Object obj = this.target;
        // Types 0 to 4 expect MainActivity, DeviceCalActivity, EditSectionDialogFragment,
        // TimesDialogFragment and TimesSearchDialogFragment targets, in that order. Any other
        // type, negative included, expects FileSearchActivity. A mismatched target throws
        // ClassCastException on click.
        switch (this.type) {
            case 0:
                ((MainActivity) obj).onMoreClick(view);
                break;
            case 1:
                ((DeviceCalActivity) obj).onClick(view);
                break;
            case 2:
                ((EditSectionDialogFragment) obj).onClick(view);
                break;
            case 3:
                ((TimesDialogFragment) obj).onClick(view);
                break;
            case 4:
                ((TimesSearchDialogFragment) obj).exportClick(view);
                break;
            default:
                ((FileSearchActivity) obj).onClick(view);
                break;
        }
    }
}
