/*
 * Adapts the table library's cell click callback to EditSectionDialogFragment, forwarding each
 * speed-line cell change along with the fragment it belongs to.
 */
package com.bravodex.radarflow.dialogfragment;

import com.bin.david.form.data.column.Column;
import com.bin.david.form.listener.OnColumnItemClickListener;

/**
 * Passes a table cell change to the fragment's static toggleSpeedLine.
 */
public final class SpeedLineToggleListener
        implements OnColumnItemClickListener<Boolean> {


    public SpeedLineToggleListener(EditSectionDialogFragment fragment) {
        this.fragment = fragment;
    }

    public final EditSectionDialogFragment fragment;

    @Override
    public final void onClick(Column<Boolean> column, String value, Boolean isSpeedLine, int position) {
        // Every argument is forwarded unchanged, with the fragment this listener was built for.
        EditSectionDialogFragment.toggleSpeedLine(this.fragment, column, value, isSpeedLine, position);
    }
}
