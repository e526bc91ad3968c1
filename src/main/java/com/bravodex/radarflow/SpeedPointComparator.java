/*
 * Orders SpeedPoint objects by delegating to MainActivity.compareSpeedPoints, and arguments of any
 * other type fail the cast with ClassCastException.
 */
package com.bravodex.radarflow;

import com.bravodex.radarflow.cs2java.SpeedPoint;

import java.util.Comparator;

public final class SpeedPointComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return MainActivity.compareSpeedPoints((SpeedPoint) obj, (SpeedPoint) obj2);
    }
}
