/*
 * Forwards a view click to the onClick of a dialog fragment, choosing the fragment type by a kind
 * code fixed at construction.
 */
package com.bravodex.radarflow.dialogfragment;

import android.view.View;

import androidx.fragment.app.DialogFragment;

public final class DialogClickListener
        implements View.OnClickListener {


    public DialogClickListener(DialogFragment dialog, int kind) {
        this.kind = kind;
        this.target = dialog;
    }

    public final int kind;
    public final DialogFragment target;

    @Override
    public final void onClick(View view) {
        // Kind 0 casts the target to EditStationDialogFragment and any other kind to
        // TimesDialogFragment, so a target that does not match its kind throws ClassCastException.
        switch (this.kind) {
            case 0: {
                ((EditStationDialogFragment) this.target).onClick(view);
                break;
            }
            default: {
                ((TimesDialogFragment) this.target).onClick(view);
                break;
            }
        }
    }
}
