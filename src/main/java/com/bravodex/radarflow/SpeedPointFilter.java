/*
 * Tests SpeedPoint objects with MainActivity.filterSpeedPoint, and passing any other type throws
 * ClassCastException from the cast.
 */
package com.bravodex.radarflow;

import com.bravodex.radarflow.cs2java.SpeedPoint;

import java.util.function.Predicate;

public final class SpeedPointFilter implements Predicate {
    @Override
    public final boolean test(Object obj) {
        return MainActivity.filterSpeedPoint((SpeedPoint) obj);
    }
}
