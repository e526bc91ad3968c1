/*
 * One instance serves two callback interfaces with one target: text input goes to
 * NewSpeedLineActivity$7.onDialogInput, and a Long goes to NewSpeedLineActivity.onDialogLongValue.
 */
package com.bravodex.radarflow;

import android.text.Editable;

public final class SpeedLineConsumer implements m5.i_2.c_2, h6.e_2 {
    public final Object target;

    public SpeedLineConsumer(Object obj) {
        this.target = obj;
    }

    @Override
    public final void a(m5.i_2 dialog, Editable editable) {
        NewSpeedLineActivity$7.onDialogInput((NewSpeedLineActivity$7) this.target, dialog, editable);
    }

    @Override
    public final void accept(Object obj) {
        NewSpeedLineActivity.onDialogLongValue((m5.i_2) this.target, (Long) obj);
    }
}
