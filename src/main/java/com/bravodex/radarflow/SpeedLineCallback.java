/*
 * Forwards each dialog action callback unchanged to NewSpeedLineActivity$7.onDialogAction.
 */
package com.bravodex.radarflow;

public final class SpeedLineCallback implements m5.i_2.e_2 {
    @Override
    public final void a(m5.i_2 dialog, m5.b_2 action) {
        NewSpeedLineActivity$7.onDialogAction(dialog, action);
    }
}
