/*
 * Observes values for a NewSpeedLineActivity and hands each update to one of its static handlers,
 * chosen by kind, so one class can back two observers.
 */
package com.bravodex.radarflow;

import androidx.lifecycle.Observer;

import com.bravodex.radarflow.data.pointDevice.ItemData;

public final class SpeedLineObserver implements Observer {
    public final NewSpeedLineActivity activity;
    public final int kind;

    public SpeedLineObserver(NewSpeedLineActivity newSpeedLineActivity, int i) {
        this.kind = i;
        this.activity = newSpeedLineActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.kind;
        NewSpeedLineActivity newSpeedLineActivity = this.activity;
        // Kind 0 expects ItemData for onItemData and any other kind expects a Float for
        // onFloatValue; a value of the other type fails the cast.
        switch (i) {
            case 0:
                NewSpeedLineActivity.onItemData(newSpeedLineActivity, (ItemData) obj);
                return;
            default:
                NewSpeedLineActivity.onFloatValue(newSpeedLineActivity, (Float) obj);
        }
    }
}
