package com.bravodex.radarflow;

import com.blankj.utilcode.util.AppUtils;
import com.dou361.dialogui.listener.DialogUIListener;

/**
 * Used for the exit prompt. Only onPositive ends the app; onNegative does nothing.
 */
public final class ExitConfirmListener extends DialogUIListener {
    @Override
    public final void onNegative() {
    }

    @Override
    public final void onPositive() {
        AppUtils.exitApp();
    }
}
