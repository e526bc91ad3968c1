package com.bravodex.radarflow.cal;

import com.blankj.utilcode.util.AppUtils;
import com.dou361.dialogui.listener.DialogUIListener;

/**
 * Dialog listener: onPositive() exits the whole app, onNegative() does nothing.
 */
public final class ExitDialogListener extends DialogUIListener {
    @Override
    public final void onNegative() {

    }

    @Override
    public final void onPositive() {
        AppUtils.exitApp();
    }
}
