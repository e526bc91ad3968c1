/*
 * Sends a click to one of six handlers. The type code fixed at construction picks both the handler
 * method and the class the stored target is cast to. Each type must be paired with the matching
 * target class, or the cast fails with ClassCastException only when the click arrives.
 */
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

    public ViewClickRouter(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                ((MainActivity) target).onMoreClick(view);
                break;
            case 1:
                ((DeviceCalActivity) target).onClick(view);
                break;
            case 2:
                ((EditSectionDialogFragment) target).onClick(view);
                break;
            case 3:
                ((TimesDialogFragment) target).onClick(view);
                break;
            // Type 4 calls exportClick rather than onClick.
            case 4:
                ((TimesSearchDialogFragment) target).exportClick(view);
                break;
            // Any type outside 0 to 4, including negative values, lands here and needs a
            // FileSearchActivity target.
            default:
                ((FileSearchActivity) target).onClick(view);
                break;
        }
    }
}
