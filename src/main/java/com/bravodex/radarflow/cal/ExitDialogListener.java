package com.bravodex.radarflow.cal;

import androidx.fragment.app.q_2;

import com.blankj.utilcode.util.AppUtils;

/**
 * Dialog listener: s() exits the whole app, r() does nothing.
 */
public final class ExitDialogListener extends q_2 {
    @Override
    public final void r() {

    }

    @Override
    public final void s() {
        AppUtils.exitApp();
    }
}
