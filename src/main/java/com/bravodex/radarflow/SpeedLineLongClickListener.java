/*
 * Forwards the a callback's dialog, view, position and text, together with the stored owner, to
 * NewSpeedLineActivity$7.saveTypeIndex, and returns its boolean result unchanged.
 */
package com.bravodex.radarflow;

import android.view.View;

public final class SpeedLineLongClickListener implements m5.i_2.d_2 {
    public final NewSpeedLineActivity$7 owner;

    public SpeedLineLongClickListener(NewSpeedLineActivity$7 callback) {
        owner = callback;
    }

    public final boolean a(m5.i_2 dialog, View view, int position, CharSequence text) {
        return NewSpeedLineActivity$7.saveTypeIndex(owner, dialog, view, position, text);
    }
}
