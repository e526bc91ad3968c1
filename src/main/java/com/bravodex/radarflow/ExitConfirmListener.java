package com.bravodex.radarflow;

import androidx.fragment.app.q_2;

import com.blankj.utilcode.util.AppUtils;

/**
 * Used for the exit prompt. Only s ends the app; r does nothing.
 */
public final class ExitConfirmListener extends q_2 {
    @Override
    public final void r() {
    }

    @Override
    public final void s() {
        AppUtils.exitApp();
    }
}
