/*
 * Passes every key event on the dialog to TimesDialogFragment.checkBackKey and returns its result
 * as the handled flag.
 */
package com.bravodex.radarflow.dialogfragment;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class TimesDialogKeyListener
        implements DialogInterface.OnKeyListener {


    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return TimesDialogFragment.checkBackKey(dialog, keyCode, event);
    }
}
