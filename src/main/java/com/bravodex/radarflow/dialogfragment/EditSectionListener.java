package com.bravodex.radarflow.dialogfragment;

import table.TableColumn;

import tablecallback.OnColumnValueChangedListener;

/**
 * Passes a table cell change to the fragment's static toggleSpeedLine.
 */
public final class EditSectionListener
        implements OnColumnValueChangedListener {


    public EditSectionListener(EditSectionDialogFragment fragment) {
        this.fragment = fragment;
    }

    public final EditSectionDialogFragment fragment;

    @Override
    public final void onValueChanged(int direction, TableColumn tableColumn, Object value, String orientation) {
        // value must be a Boolean, or the cast throws ClassCastException.
        EditSectionDialogFragment.toggleSpeedLine(this.fragment, tableColumn, orientation, (Boolean) value, direction);
    }
}
